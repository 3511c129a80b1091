// Stand-in for the server API's Event (1.8.8).
package org.bukkit.event;

public abstract class Event {
}
