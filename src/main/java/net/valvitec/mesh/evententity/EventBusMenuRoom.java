/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package net.valvitec.mesh.evententity;

public class EventBusMenuRoom {
}
