/*
 * Entry point that hands the raw command-line arguments to a new Engineimpl's run method.
 */
package ca.calverio.main;

import ca.calverio.leash.command.iface.Engine;
import ca.calverio.leash.engine.Engineimpl;

public class Leash {
    public static void main(String[] args) {
    	Engine engine = new Engineimpl();
        engine.run(args);
    }
}
