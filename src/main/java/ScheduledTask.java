public abstract class ScheduledTask extends Task2 {
   public ScheduledTask() {
      CorePlugin.getInstance().getTaskManager().getPool().submit(new Task2() {
         @Override
         public void run() {
            ScheduledTask.this.run();
         }
      });
   }
}
