/*
 * Reads the server address list from a system property once, when the class loads, and keeps it as
 * a public array. Each entry is trimmed and blank entries are dropped.
 */
package com.appsflyer;

import java.util.ArrayList;
import java.util.List;

/**
 * The server address list. It is a setting: the system property "game.servers", a comma-separated
 * list; empty when unset.
 */
public class ServerList {

    /**
     * Public and not final, so other code may replace the array. Later changes to the property are
     * not seen.
     */
    public static String[] addresses = readServers();

    private static String[] readServers() {
        String value = System.getProperty("game.servers");
        List<String> servers = new ArrayList<>();
        if (value != null) {
            // Example: " a, ,b" splits into " a", " ", "b" and gives ["a", "b"]. Setting the
            // property to an empty string also gives an empty array.
            for (String server : value.split(",")) {
                if (!server.trim().isEmpty()) {
                    servers.add(server.trim());
                }
            }
        }
        return servers.toArray(new String[0]);
    }
}
