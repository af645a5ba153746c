/*
 * Subclasses SeqHound and calls SHoundInit during construction, so every instance, including ones
 * created reflectively by newInstance, is initialized before use.
 */
package ca.calverio.leash.command;

import org.norvaza.seqhound.SeqHound;

/**
 * Wrapper for easy Command Execution
 *  
 */
public class SeqHoundWrapper extends SeqHound
{

    public SeqHoundWrapper() throws Exception
    {
        super();
        super.SHoundInit(true, "value");
    }

    public static void main(String[] args)
    {
        SeqHoundWrapper oSeqHoundWrapper;
        try {
            // Construction failures are only printed; main then exits normally.
            oSeqHoundWrapper = new SeqHoundWrapper();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
