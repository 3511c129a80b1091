// Stand-in for the server API's Entity (1.8.8).
package org.bukkit.entity;

public interface Entity {
}
