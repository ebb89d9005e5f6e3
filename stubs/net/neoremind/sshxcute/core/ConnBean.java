// Stand-in for sshxcute (served by no registry reached here): the login that SSHExec uses.
package net.neoremind.sshxcute.core;

public class ConnBean {

    final String host, user, password;

    public ConnBean(String host, String user, String password) {
        this.host = host;
        this.user = user;
        this.password = password;
    }
}
