/*
 * Empty final class with no members; it carries no state or behavior.
 */
package com.sydevo.newxupertvamehr.config;

public final class Config$$ExternalSyntheticApiModelOutline0 {
}
