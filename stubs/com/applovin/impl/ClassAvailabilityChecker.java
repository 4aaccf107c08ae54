/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: tells whether an
 * optional library class is on the class path.
 */
package com.applovin.impl;

public final class ClassAvailabilityChecker {

    public static boolean isAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
