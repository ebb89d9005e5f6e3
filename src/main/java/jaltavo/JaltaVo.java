/*
 * Deploys and runs a packaged program on a remote machine over SSH. main opens one connection from
 * the first three arguments and makes sure /root/lib exists. It then uploads each regular file
 * from a local lib folder, plus the main jar, and runs that jar remotely with arguments four to
 * seven. Any failure falls to the single catch, which logs it, and the finally block disconnects
 * whenever a connection object was created.
 */
package jaltavo;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JaltaVo {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        net.neoremind.sshxcute.core.SSHExec ssh = null;
        try {

            // At least seven arguments are needed; a shorter array throws here or later, and the
            // catch logs it.
            net.neoremind.sshxcute.core.ConnBean cb = new net.neoremind.sshxcute.core.ConnBean(args[0], args[1], args[2]);

            ssh = net.neoremind.sshxcute.core.SSHExec.getInstance(cb);

            ssh.connect();

            
            System.out.println("USER : " + args[5]);
            
            // The folder is created only when missing, so reruns succeed.
            net.neoremind.sshxcute.task.CustomTask task1 = new net.neoremind.sshxcute.task.impl.ExecCommand(new String[]{"if [ ! -d /root/lib ] ; then  mkdir /root/lib; fi"});

            net.neoremind.sshxcute.core.Result res = ssh.exec(task1);

            if (res.isSuccess) {
                System.out.println("Return code: " + res.rc);
                System.out.println("sysout: " + res.sysout);
            } else {
                System.out.println("Return code: " + res.rc);
                System.out.println("error message: " + res.error_msg);
            }
            File libfolder = new File("C:\\Bugzilla_new\\may28\\dist\\lib");
            // Subfolders are skipped, so only top-level files reach /root/lib; listFiles gives
            // null if the folder is absent, and the loop then throws.
            for(final File fileEntry : libfolder.listFiles()){
                if(!fileEntry.isDirectory()){
                    ssh.uploadSingleDataToServer(fileEntry.getPath(), "/root/lib");
                }
            }

            ssh.uploadSingleDataToServer("C:\\Bugzilla_new\\may28\\dist\\may28.jar", "/root");

            // Arguments are joined with single spaces, so one containing a space reaches the jar
            // as several.
            task1 = new net.neoremind.sshxcute.task.impl.ExecCommand(new String[]{"java -jar /root/may28.jar " + (args[3]) + " " + args[4]+" "+args[5]+" "+args[6]});

         
            ssh.exec(task1);
            
         

            
            System.out.println("*************TO SEE YOUR IMPORTED LOG FILES. FOLLOW THESE STEPS ***********");
            System.out.println("GO TO https://"+args[0]);
            System.out.println("If using Hosted LogInsight, then use your Active Directory creadentilas to login into Given link. Otherwise, use your admin username password");
            System.out.println("Then, CLICK ON 'Interactive Analytics'");
            System.out.println(" CLICK ON 'Add filters'");
            System.out.println("SELECT 'source' , 'contains' options in First two tabs");
            // The filter path combines the sixth and fourth arguments, both of which were also
            // passed to the remote jar.
            System.out.println("Fill */"+args[5]+"/"+args[3]+"/* in third tab. PRESS ENTER");
            
            System.out.println("*******************************THANK YOU***********************************");
        } catch (Exception ex) {
            Logger.getLogger(JaltaVo.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (ssh != null) {
                ssh.disconnect();
            }
        }

    }

}
