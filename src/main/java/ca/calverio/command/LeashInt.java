/*
 * Declares a command-handler contract: getCommand overloads with optional input and output files,
 * a help string, and method lookup by name.
 */
package ca.calverio.command;

import java.io.File;
import java.lang.reflect.Method;

public interface LeashInt {
    public void getCommand(String cmd);
    public void getCommand(String cmd, File inputDataFile, boolean reportHost);
    public void getCommand(String cmd, File inputDataFile, File outputFile);
    public String commandHelp();
    public Method getMethod(String methodName);
}
