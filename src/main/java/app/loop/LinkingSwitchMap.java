package app.loop;

public abstract class LinkingSwitchMap {

}
