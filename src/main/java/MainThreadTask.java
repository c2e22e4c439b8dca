/**
 * Each new instance submits a wrapper task to the plugin's worker pool that calls this object's
 * run.
 */
public abstract class MainThreadTask extends Task {
    public MainThreadTask() {
        CorePlugin.getInstance().getTaskManager().getPool().submit(new Task() {
            @Override // java.lang.Runnable
            public void run() {
                MainThreadTask.this.run();
            }
        });
    }
}
