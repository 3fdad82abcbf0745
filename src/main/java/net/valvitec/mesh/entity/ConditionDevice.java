/*
 * Gives PresetDevice a distinct type without adding fields or behavior.
 */
package net.valvitec.mesh.entity;

public class ConditionDevice extends PresetDevice {
}
