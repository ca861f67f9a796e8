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
  private static final long REFRESH_INTERVAL_MS = 300000L;
  private static String TAG = "";
  private TalroRio.AbstractFetcher fetcher;
  private boolean firstStart = true;
  private long lastStartTime = 0L;
  private Listener listener;
  private final Map<String, List<Weight>> weightsByHost = new ArrayMap();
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
    Object localObject = garlaTix.AppUtils.getByKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), "");
    try
    {
      if (TextUtils.isEmpty((CharSequence)localObject)) {
        return;
      }
      localObject = new JSONObject((String)localObject);
      Iterator localIterator = ((JSONObject)localObject).keys();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        List localList = new LinkedList();
        this.weightsByHost.put(str, localList);
        JSONArray localJSONArray = ((JSONObject)localObject).optJSONArray(str);
        if (localJSONArray != null)
        {
          int i = 0;
          while (i < localJSONArray.length())
          {
            Weight localWeight = new Weight();
            localWeight.weight = localJSONArray.optInt(i, 0);
            localList.add(localWeight);
            i += 1;
          }
        }
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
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
  
  public void onFetchFailed(TalroRio.AbstractFetcher paramAbstractFetcher)
  {
    if (this.fetcher != paramAbstractFetcher) {
      return;
    }
    if (this.listener != null) {
      this.listener.onFailed();
    }
  }
  
  public void onFetchSuccess(TalroRio.AbstractFetcher paramAbstractFetcher, TrackedWebSocket paramRequest, Response paramResponse)
  {
    if (this.fetcher != paramAbstractFetcher) {
      return;
    }
    DebugLog.d(TAG, paramAbstractFetcher.getName() + SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + paramAbstractFetcher.winner.url);
    if (this.listener != null) {
      this.listener.onSuccess(paramRequest, paramResponse);
    }
  }
  
  public void saveWeights()
  {
    try
    {
      JSONObject localJSONObject = new JSONObject();
      Iterator localIterator = this.weightsByHost.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Object localObject = (Map.Entry)localIterator.next();
        String str = (String)((Map.Entry)localObject).getKey();
        JSONArray localJSONArray = new JSONArray();
        localObject = ((List)((Map.Entry)localObject).getValue()).iterator();
        while (((Iterator)localObject).hasNext())
        {
          Weight localWeight = (Weight)((Iterator)localObject).next();
          localJSONArray.put(localWeight.weight);
        }
        localJSONObject.put(str, localJSONArray);
      }
      garlaTix.AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[0], ""), localJSONObject.toString());
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  // Races all hosts on the first start and after the refresh interval; otherwise starts them one after another.
  public void start(String[] paramArrayOfString, Listener paramListener)
  {
    this.listener = paramListener;
    this.urls = paramArrayOfString;
    if (this.firstStart)
    {
      this.firstStart = false;
      this.fetcher = new ParallelFetcher(this);
    }
    else if (System.currentTimeMillis() - this.lastStartTime > 300000L)
    {
      this.fetcher = new ParallelFetcher(this);
      this.lastStartTime = System.currentTimeMillis();
    }
    else
    {
      this.fetcher = new StaggeredFetcher(this);
    }
    this.fetcher.start();
  }
  
  public int getWeight(String paramString)
  {
    if (!this.weightsByHost.containsKey(paramString)) {
      return 0;
    }
    List localList = (List)this.weightsByHost.get(paramString);
    if (localList == null) {
      return 0;
    }
    int i = 0;
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      Weight localWeight = (Weight)localIterator.next();
      if (localWeight != null) {
        i += localWeight.weight;
      }
    }
    return i;
  }
  
  // Appends a new weight entry for the host, keeping only the latest ten.
  Weight addWeight(String paramString)
  {
    Weight localWeight = new Weight();
    List localList;
    if (!this.weightsByHost.containsKey(paramString))
    {
      localList = new LinkedList();
      this.weightsByHost.put(paramString, localList);
    }
    else
    {
      localList = (List)this.weightsByHost.get(paramString);
    }
    localList.add(localWeight);
    if (localList.size() > 10) {
      localList.remove(0);
    }
    return localWeight;
  }
  
  public static class Weight
  {
    public int weight;
    
    public void setWeight(int paramInt)
    {
      this.weight = paramInt;
    }
  }
  
  public static abstract interface Listener
  {
    public abstract void onFailed();
    
    public abstract void onSuccess(TrackedWebSocket paramRequest, Response paramResponse);
  }
}
