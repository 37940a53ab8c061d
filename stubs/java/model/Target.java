/* Stand-in for the settings library's target model held by SlotConfig; no members are called. */
package model;

public final class Target {
}
