public abstract class RepeatingTask2 extends Task2 {
    public RepeatingTask2() {
        CorePlugin.getInstance().getTaskManager().getPool().submit(new Task2() {
            @Override // java.lang.Runnable
            public void run() {
                RepeatingTask2.this.run();
            }
        });
    }
}
