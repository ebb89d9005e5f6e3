// Stand-in for sshxcute (served by no registry reached here): shell commands run in turn.
package net.neoremind.sshxcute.task.impl;

public class ExecCommand extends net.neoremind.sshxcute.task.CustomTask {

    public ExecCommand(String[] commands) {
        command = String.join("; ", commands);
    }
}
