public abstract class ScheduledTask extends Task {
   public ScheduledTask() {
      PluginRegistry.getInstance().getScheduler().getState().addTask(new Task() {
         @Override
         public void run() {
            ScheduledTask.this.run();
         }
      });
   }
}
