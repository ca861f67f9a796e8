// Stand-in for the Adjust SDK v4 LogLevel (the level the app sets).
package com.adjust.sdk;

/**
 * Only VERBOSE; the SDK's enum has more levels.
 */
public enum LogLevel {
    VERBOSE
}
