import org.bukkit.entity.Player;

/**
 * Holds a title, a subtitle text, an optional chat line and three timing values, and shows them to
 * one player through NmsBridge. Getters and setters expose each field, and send can be called any
 * number of times with the current values.
 */
public class MenuEntry {

    private String title;
    private String text;
    private String action;

    private Integer fadeIn;
    private Integer fadeOut;
    private Integer stay;

    /**
     * Default timings are fade-in 0, fade-out 0 and stay 5; title, text and action start as null.
     */
    public MenuEntry() {
        this.fadeIn = 0;
        this.fadeOut = 0;
        this.stay = 5;
    }

    public MenuEntry(String title, String text, String action, Integer fadeIn, Integer fadeOut, Integer stay) {
        boolean flag = AbstractTask.enabled;
        this.title = title;
        this.text = text;
        this.action = action;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.stay = stay;
        if (flag) {
            Counter.count++;
        }
    }

    public MenuEntry(String title, String text, Integer fadeIn, Integer fadeOut, Integer stay) {
        boolean flag = AbstractTask.enabled;
        this.title = title;
        this.text = text;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.stay = stay;
        if (Counter.count != 0) {
            AbstractTask.enabled = !flag;
        }
    }

    /**
     * Title and text stay null here, so send passes nulls for both to the timed title call.
     */
    public MenuEntry(String action, Integer fadeIn, Integer fadeOut, Integer stay) {
        this.action = action;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.stay = stay;
    }

    public void send(Player player) {
        try {
            // The timings go out in the order fade-in, stay, fade-out, which differs from the
            // field order, so keep that order when editing this call.
            NmsBridge.sendTimedTitle(player, fadeIn, stay, fadeOut, title, text);
            // The chat line is sent only after the title call returns, and only when an action is
            // set.
            if (action != null)
                NmsBridge.sendChatMessage(player, action);
        } catch (Exception e) {
            // Any failure in either call is printed and swallowed, so callers never see it.
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(Integer fadeIn) {
        this.fadeIn = fadeIn;
    }

    public Integer getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(Integer fadeOut) {
        this.fadeOut = fadeOut;
    }

    public Integer getStay() {
        return stay;
    }

    public void setStay(Integer stay) {
        this.stay = stay;
    }

}
