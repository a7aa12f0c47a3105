/*
 * Manages three folders under external storage: the WhatsApp statuses folder, a hidden synced
 * folder and a shared gallery folder. listFiles returns file names newest first, skipping
 * .nomedia, and returns an empty array when read permission is missing or the folder is absent.
 * syncAll copies each status into the synced folder unless a file of that name is already there.
 * copyToGallery copies one synced file into the shared folder and asks the media scanner to index
 * it. Only an instance built from an Activity requests missing permissions; one built from a
 * Context just gets empty results.
 */
package miteno.com.autostatussaver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StatusStorage {

  private static File externalStorageDir = Environment.getExternalStorageDirectory();

  /**
   * The paths are built once, when the class loads.
   */
  public static final String statusesDir = externalStorageDir + "/WhatsApp/Media/.Statuses";
  public static final String syncedDir = externalStorageDir + "/.AWSDSynced";
  public static final String sharedDir = externalStorageDir + "/WhatsAppStatus";

  private Context context;
  /**
   * Set only by the Activity constructor, which is also the only one that stores an activity for
   * the permission request.
   */
  boolean permissionChecked = false;
  private Activity activity;

  public StatusStorage(Activity activity) {
    this.context = activity.getApplicationContext();
    this.activity = activity;
    this.permissionChecked = true;
  }

  public StatusStorage(Context context) {
    this.context = context;
  }

  /**
   * Type 1 means statuses and any other value means synced, the same split pathFor uses.
   */
  public String[] listStatusesByType(int type) {

    if (type == 1) {
      return listStatuses();
    }
    return listSynced();

  }

  public String[] listStatuses() {
    return listFiles(statusesDir, true);
  }

  public String[] listSynced() {
    return listFiles(syncedDir, true);
  }


  public static String pathFor(String fileName, int type) {

    if (type == 1) {
      return statusesDir + "/" + fileName;
    }
    return syncedDir + "/" + fileName;
  }

  public String[] listFiles(String datadir, boolean sort) {

    if (!PermissionUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {

      if (permissionChecked) {
        // Requests both read and write access, though only read was checked; the answer arrives
        // later, so this call still returns empty.
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
      }

      return new String[]{};
    }

    File path = new File(datadir);

    if (!path.exists()) {
      return new String[]{};
    }
    File[] list = path.listFiles();

    if (sort) {
      Arrays.sort(list, new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
          // Newer files sort first, e.g. times 2000 then 1000. Equal times return 0, and the
          // object sort is stable, so ties keep the order listFiles gave.
          long o1last = ((File) o1).lastModified(), o2last = ((File) o2).lastModified();
          if (o1last > o2last) {
            return -1;
          }
          if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return 1;
          }
          return 0;
        }
      });
    }

    List<String> files = new ArrayList();
    for (File file : list) {

      //skip .nomedia
      if (!file.getName().equals(".nomedia")) {
        files.add(file.getName());
      }

    }

    String[] data = files.toArray(new String[files.size()]);

    return data;
  }

  public void syncAll() {

    String[] files = listFiles(statusesDir, true);

    // Each copy's result is ignored; names already synced return false, so a repeat run copies
    // only new files.
    for (String file : files) {
      this.syncToSynced(file);
    }

  }

  public boolean syncToSynced(String file) {
    // Creates the destination folder before copying into it.
    ensureDir(syncedDir);
    try {
      return copyFile(new File(statusesDir + "/" + file), new File(syncedDir + "/" + file));
    } catch (IOException e) {
      return false;
    }
  }

  public boolean copyToGallery(String file) {

    ensureDir(sharedDir);

    try {

      boolean copied = copyFile(new File(syncedDir + "/" + file), new File(sharedDir + "/" + file));

      if (copied) {
        // Runs only after a fresh copy, passing no MIME types and no callback.
        MediaScannerConnection.scanFile(context, new String[]{sharedDir + "/" + file},
                null, null);
        return true;
      }
      return false;

    } catch (IOException e) {
      return false;
    }
  }

  private void ensureDir(String dir) {

    try {
      File dirPath = new File(dir);

      if (!dirPath.exists()) {

        dirPath.mkdirs();

        // Compared by reference, so only calls passing the syncedDir constant itself add .nomedia,
        // which keeps the media scanner out of that folder. It happens only when the folder is
        // newly created.
        if (dir == syncedDir) {
          new File(syncedDir + "/.nomedia").createNewFile();
        }
      }

    } catch (Exception e) {
      Toast.makeText(context, "Something happened", Toast.LENGTH_SHORT).show();
    }

  }

  public static String getExtension(String name) {

    // "photo.jpg" gives "jpg", and a name with no dot gives the whole name. split drops trailing
    // empty parts, so "a." gives "a".
    String[] parts = name.split("\\.");

    return parts[parts.length - 1];
  }

  public static boolean isJpg(String filename) {
    // Case-sensitive, so "A.JPG" does not match.
    return getExtension(filename).equals("jpg");
  }


  /**
   * Returns false and leaves an existing destination untouched. Otherwise it creates the file and
   * copies the whole source in one transferFrom. A failed copy deletes the new file, so a later
   * sync tries again.
   */
  public static Boolean copyFile(File file, File destination)
          throws IOException {

    if (destination.exists()) {
      return false;
    }

    destination.createNewFile();

    FileChannel inChannel = null, outChannel = null;
    boolean copied = false;

    try {

      inChannel = new FileInputStream(file).getChannel();
      outChannel = new FileOutputStream(destination).getChannel();

      outChannel.transferFrom(inChannel, 0, inChannel.size());
      copied = true;
    } finally {
      if (inChannel != null)
        inChannel.close();
      if (outChannel != null)
        outChannel.close();
      if (!copied)
        destination.delete();
    }
    // Reached only when no exception escaped, so true means the transfer ran to the end.
    return true;
  }
}
