/*
 * Hands out increasing long ids from one lazily created shared instance.
 */
package app.mesh.idgen;

import java.util.Random;

public class IdGenerator {
    public static volatile IdGenerator instance = null;
    public long counter = 0;
    public long baseId;

    public IdGenerator() {
        // nextInt(7999) gives 0 to 7998, so baseId is 1000 to 8998. For example, a baseId of 1234
        // starts counter at 12340000, so the first nextId returns 12340001.
        baseId = new Random().nextInt(7999) + 1000;
        counter = baseId * 10000;
    }

    public static IdGenerator getInstance() {
        if (instance == null) {
            synchronized (IdGenerator.class) {
                if (instance == null) {
                    instance = new IdGenerator();
                }
            }
        }
        return instance;
    }

    public long nextId() {
        counter++;
        return counter;
    }
}
