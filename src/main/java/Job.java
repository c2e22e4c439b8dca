/**
 * Contract for a named unit of work with a kind, an owner, and settable status and progress.
 */
public interface Job {
   String getName();

   String getDescription();

   Kind getKind();

   void execute(Marker marker, Condition... conditions);

   Owner getOwner();

   String getStatus();

   void setStatus(String status);

   double getProgress();

   void setProgress(double progress);
}
