// Stand-in for sshxcute (served by no registry reached here): hands the SSH work to JSch.
package net.neoremind.sshxcute.core;

import com.jcraft.jsch.*;
import java.io.*;
import net.neoremind.sshxcute.task.CustomTask;

public class SSHExec {

    private Session session;

    public static SSHExec getInstance(ConnBean cb) throws JSchException {
        SSHExec ssh = new SSHExec();
        ssh.session = new JSch().getSession(cb.user, cb.host, 22);
        ssh.session.setPassword(cb.password);
        ssh.session.setConfig("StrictHostKeyChecking", "no");
        ssh.session.setDaemonThread(true);
        return ssh;
    }

    public void connect() throws JSchException {
        session.connect();
    }

    public Result exec(CustomTask task) throws Exception {
        ChannelExec channel = (ChannelExec) session.openChannel("exec");
        channel.setCommand(task.command);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        channel.setErrStream(err);
        InputStream in = channel.getInputStream();
        channel.connect();
        Result res = new Result();
        res.sysout = new String(in.readAllBytes());
        while (!channel.isClosed()) {
            Thread.sleep(10);
        }
        res.rc = channel.getExitStatus();
        res.isSuccess = res.rc == 0;
        res.error_msg = err.toString();
        channel.disconnect();
        return res;
    }

    // The local path may be a Windows one: the remote name is what follows its last \ or /.
    public void uploadSingleDataToServer(String localFile, String remoteDir) throws Exception {
        ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
        sftp.connect();
        try (InputStream in = new FileInputStream(localFile)) {
            sftp.put(in, remoteDir + "/" + localFile.substring(Math.max(localFile.lastIndexOf('\\'), localFile.lastIndexOf('/')) + 1));
        }
        sftp.disconnect();
    }

    public void disconnect() {
        session.disconnect();
    }
}
