/*
 * Keeps one shared instance that picks how to connect to a list of socket URLs and remembers how
 * each URL performed. Weight histories are read from a stored JSON object at construction.
 * getWeight sums them to order attempts, addWeight extends them on each attempt, and saveWeights
 * writes them back after a fetcher scores the outcome. start picks a racing or staggered fetcher.
 * That fetcher reports through onFetchSuccess or onFetchFailed, which forward to the listener only
 * when the reporting fetcher is the current one.
 */
package TalroRio;

import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostManager
{
  private static HostManager instance;
  private static final int MAX_WEIGHTS_PER_HOST = 10;
  /**
   * Five minutes in milliseconds. Once this much time has passed since the last race, start races
   * all URLs again.
   */
  private static final long REFRESH_INTERVAL_MS = 300000L;
  private static String TAG = "";
  private TalroRio.AbstractFetcher fetcher;
  private boolean firstStart = true;
  private long lastStartTime = 0L;
  private Listener listener;
  /**
   * Keyed by the URL strings passed to start. Each list runs oldest first.
   */
  private final Map<String, List<Weight>> weightsByHost = new ArrayMap<>();
  String[] urls;
  
  static
  {
    TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  }
  
  protected HostManager()
  {
    this.lastStartTime = System.currentTimeMillis();
    loadWeights();
  }
  
  private void loadWeights()
  {
    // The stored text is a JSON object mapping each URL to an array of integer weights. A missing
    // or empty value leaves the map empty.
    String saved = garlaTix.AppUtils.getByKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
    try
    {
      if (TextUtils.isEmpty(saved)) {
        return;
      }
      JSONObject json = new JSONObject(saved);
      Iterator<String> hosts = json.keys();
      while (hosts.hasNext())
      {
        String host = hosts.next();
        List<Weight> weights = new LinkedList<>();
        // Each key gets a list even when its value is not an array. Elements that can't be read as
        // numbers load as 0.
        this.weightsByHost.put(host, weights);
        JSONArray array = json.optJSONArray(host);
        if (array != null)
        {
          int i = 0;
          while (i < array.length())
          {
            Weight weight = new Weight();
            weight.weight = array.optInt(i, 0);
            weights.add(weight);
            i += 1;
          }
        }
      }
    }
    catch (Exception e)
    {
      // Malformed JSON is only logged, and keys parsed before the error stay loaded.
      e.printStackTrace();
    }
  }
  
  public static HostManager getInstance()
  {
    if (instance == null) {
      instance = new HostManager();
    }
    return instance;
  }
  
  public void init() {}
  
  public void onFetchFailed(TalroRio.AbstractFetcher fetcher)
  {
    // Callbacks from a fetcher that a later start has replaced are ignored.
    if (this.fetcher != fetcher) {
      return;
    }
    if (this.listener != null) {
      this.listener.onFailed();
    }
  }
  
  public void onFetchSuccess(TalroRio.AbstractFetcher fetcher, TrackedWebSocket socket, Response response)
  {
    if (this.fetcher != fetcher) {
      return;
    }
    DebugLog.d(TAG, fetcher.getName() + SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + fetcher.winner.url);
    if (this.listener != null) {
      this.listener.onSuccess(socket, response);
    }
  }
  
  public void saveWeights()
  {
    try
    {
      JSONObject json = new JSONObject();
      Iterator<Map.Entry<String, List<Weight>>> entries = this.weightsByHost.entrySet().iterator();
      while (entries.hasNext())
      {
        Map.Entry<String, List<Weight>> entry = entries.next();
        JSONArray array = new JSONArray();
        Iterator<Weight> weights = entry.getValue().iterator();
        while (weights.hasNext())
        {
          array.put(weights.next().weight);
        }
        json.put(entry.getKey(), array);
      }
      // The whole map is serialized each time, replacing the previously stored object.
      garlaTix.AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), json.toString());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  // Races all hosts on the first start and after the refresh interval; otherwise starts them one after another.
  public void start(String[] urls, Listener listener)
  {
    this.listener = listener;
    this.urls = urls;
    // lastStartTime is set in the constructor and not reset here, so the interval counts from
    // construction. Example: a second call 2 minutes in runs staggered, and a call 6 minutes in
    // races again and resets the timer.
    if (this.firstStart)
    {
      this.firstStart = false;
      this.fetcher = new ParallelFetcher(this);
    }
    else if (System.currentTimeMillis() - this.lastStartTime > REFRESH_INTERVAL_MS)
    {
      this.fetcher = new ParallelFetcher(this);
      this.lastStartTime = System.currentTimeMillis();
    }
    else
    {
      this.fetcher = new StaggeredFetcher(this);
    }
    // Replacing fetcher makes the previous one's callbacks stale. Its sockets are not cancelled
    // here.
    this.fetcher.start();
  }
  
  public int getWeight(String host)
  {
    // Unknown URLs score 0, so they sort after any URL with a positive sum. Example: history [3,
    // 0, 5] sums to 8.
    if (!this.weightsByHost.containsKey(host)) {
      return 0;
    }
    List<Weight> weights = this.weightsByHost.get(host);
    if (weights == null) {
      return 0;
    }
    int sum = 0;
    Iterator<Weight> iterator = weights.iterator();
    while (iterator.hasNext())
    {
      Weight weight = iterator.next();
      if (weight != null) {
        sum += weight.weight;
      }
    }
    return sum;
  }
  
  // Appends a new weight entry for the host, keeping only the latest ten.
  Weight addWeight(String host)
  {
    Weight weight = new Weight();
    List<Weight> weights;
    if (!this.weightsByHost.containsKey(host))
    {
      weights = new LinkedList<>();
      this.weightsByHost.put(host, weights);
    }
    else
    {
      weights = this.weightsByHost.get(host);
    }
    weights.add(weight);
    // Index 0 is the oldest entry, and the new entry at the end always survives. Unscored attempts
    // add 0 but still push older scores out.
    if (weights.size() > MAX_WEIGHTS_PER_HOST) {
      weights.remove(0);
    }
    return weight;
  }
  
  public static class Weight
  {
    /**
     * Score for one attempt. It stays 0 until a fetcher sets it.
     */
    public int weight;
    
    public void setWeight(int weight)
    {
      this.weight = weight;
    }
  }
  
  public interface Listener
  {
    void onFailed();
    
    void onSuccess(TrackedWebSocket socket, Response response);
  }
}
