// Stand-in for sshxcute (served by no registry reached here): a task that SSHExec runs.
package net.neoremind.sshxcute.task;

public abstract class CustomTask {

    public String command;
}
