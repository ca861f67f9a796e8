package telriDor;

public class RequestBody {
}
