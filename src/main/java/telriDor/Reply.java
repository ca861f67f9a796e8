package telriDor;

public class Reply {
    public String route;
    public String body;
}
