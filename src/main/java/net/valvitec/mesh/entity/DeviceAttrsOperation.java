package net.valvitec.mesh.entity;

/**
 * One value offered for a scene comparison, with its label ("开启", "26℃", ...).
 */
public class DeviceAttrsOperation {

    public String name;
    public double value;

    public DeviceAttrsOperation(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
