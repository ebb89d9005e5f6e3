/*
 * Deploys a jar through JaltaVo.main to an SSH server started in this JVM, then checks what
 * arrived. The server accepts the password "secret", serves SFTP, and records each exec command
 * before running it as a local process. Because the server is local, the test reads the uploaded
 * files back from /root paths on this machine. System.out is swapped out while main runs so that
 * its output can be checked.
 */
package jaltavo;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.Test;

public class JaltaVoTest {

    @Test
    public void deploysAndRunsTheJar() throws Exception {
        // A value unique to this run, from nanoTime, so files left by an earlier run cannot pass
        // the content checks.
        String run = "" + System.nanoTime();
        Path lib = Files.createDirectories(Path.of("C:\\Bugzilla_new\\may28\\dist\\lib"));
        Files.writeString(lib.resolve("jaltavo-a.jar"), "a" + run);
        Files.writeString(lib.resolve("jaltavo-b.jar"), "b" + run);
        Files.writeString(Path.of("C:\\Bugzilla_new\\may28\\dist\\may28.jar"), run);
        // A Vector is synchronized, and the command factory adds to it from the server's threads.
        List<String> commands = new Vector<>();
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setPort(22);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> password.equals("secret"));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        sshd.setCommandFactory((channel, command) -> {
            commands.add(command);
            return ProcessShellCommandFactory.INSTANCE.createCommand(channel, command);
        });
        sshd.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        // The host, user and password match the server above; a3 to a6 must show up on the java
        // command line and in the printed output.
        JaltaVo.main(new String[]{"localhost", "root", "secret", "a3", "a4", "a5", "a6"});
        System.setOut(stdout);
        sshd.stop();
        assertEquals("a" + run, Files.readString(Path.of("/root/lib/jaltavo-a.jar")));
        assertEquals("b" + run, Files.readString(Path.of("/root/lib/jaltavo-b.jar")));
        assertEquals(run, Files.readString(Path.of("/root/may28.jar")));
        // Index 1 means the java command must be the second exec command the server receives.
        assertEquals("java -jar /root/may28.jar a3 a4 a5 a6", commands.get(1));
        assertTrue(out.toString().contains("Fill */a5/a3/*"));
    }
}
