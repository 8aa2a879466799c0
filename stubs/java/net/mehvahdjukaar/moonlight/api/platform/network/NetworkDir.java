// Stand-in for Moonlight's NetworkDir.
package net.mehvahdjukaar.moonlight.api.platform.network;

public enum NetworkDir { PLAY_TO_SERVER, PLAY_TO_CLIENT, BOTH }
