package ca.calverio.command;

/**
 * Legacy placeholder; its functionality is provided by {@link ExamineClass}
 * and {@link InputParameterHandler}.
 */
public class CommandOld {

}
