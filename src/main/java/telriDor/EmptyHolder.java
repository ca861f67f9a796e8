package telriDor;

public class EmptyHolder {
}
