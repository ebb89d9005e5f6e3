// Stand-in for sshxcute (served by no registry reached here): what SSHExec.exec saw.
package net.neoremind.sshxcute.core;

public class Result {

    public boolean isSuccess;
    public int rc;
    public String sysout, error_msg;
}
