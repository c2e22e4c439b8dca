/**
 * Each construction submits a wrapper Task to the plugin's pool, and that wrapper calls this
 * instance's run.
 */
public abstract class ScheduledTask extends Task {
   public ScheduledTask() {
      CorePlugin.getInstance().getTaskManager().getPool().submit(new Task() {
         @Override
         public void run() {
            ScheduledTask.this.run();
         }
      });
   }
}
