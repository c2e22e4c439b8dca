import org.bukkit.entity.Player;

public class MenuEntry {

    private String title;
    private String text;
    private String action;

    private Integer cost;
    private Integer delay;
    private Integer slot;

    public MenuEntry() {
        this.cost = 0;
        this.delay = 0;
        this.slot = 5;
    }

    public MenuEntry(String title, String text, String action, Integer cost, Integer delay, Integer slot) {
        boolean flag = AbstractTask.enabled;
        this.title = title;
        this.text = text;
        this.action = action;
        this.cost = cost;
        this.delay = delay;
        this.slot = slot;
        if (flag) {
            Counter.count++;
        }
    }

    public MenuEntry(String title, String text, Integer cost, Integer delay, Integer slot) {
        boolean flag = AbstractTask.enabled;
        this.title = title;
        this.text = text;
        this.cost = cost;
        this.delay = delay;
        this.slot = slot;
        if (Counter.count != 0) {
            AbstractTask.enabled = !flag;
        }
    }

    public MenuEntry(String action, Integer cost, Integer delay, Integer slot) {
        this.action = action;
        this.cost = cost;
        this.delay = delay;
        this.slot = slot;
    }

    public void send(Player player) {
        try {
            NmsBridge.sendTimedTitle(player, cost, slot, delay, title, text);
            if (action != null)
                NmsBridge.sendChatMessage(player, action);
        } catch (Exception e) {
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

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Integer getSlot() {
        return slot;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

}
