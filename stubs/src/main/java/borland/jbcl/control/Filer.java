/*
 * Stand-in for borland.jbcl.control.Filer, written from its caller (Zframe's Open, Save and Save
 * As): a modal open (mode 0) or save (mode 1) file dialog built on java.awt.FileDialog. After a
 * confirmed show() the directory ends with a separator, so getDirectory() + getFile() is the path;
 * after a cancelled one getFile() is null.
 */
package borland.jbcl.control;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

public class Filer {

  private Frame frame;
  private int mode = FileDialog.LOAD;
  private String directory;
  private String file;

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setDirectory(String directory) {
    this.directory = directory;
  }

  public String getDirectory() {
    return directory;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public String getFile() {
    return file;
  }

  /** Shows the dialog and returns when the user has chosen a file or cancelled. */
  public void show() {
    FileDialog dialog = new FileDialog(frame, mode == FileDialog.SAVE ? "Save" : "Open", mode);
    if (directory != null)
      dialog.setDirectory(new File(directory).getAbsolutePath());
    dialog.setFile(file);
    dialog.setVisible(true);
    file = dialog.getFile();
    if (file != null && dialog.getDirectory() != null) {
      directory = dialog.getDirectory();
      if (!directory.endsWith(File.separator))
        directory += File.separator;
    }
    dialog.dispose();
  }
}
