/*
 * Event-type name constants for page quit and page exposure events.
 */
package com.fenrelor.wzgame.app.dc.entity;

public final class EventPageEntityKt {
    public static final String QUIT = "quit";
    public static final String EXPOSURE = "exposure";
}
