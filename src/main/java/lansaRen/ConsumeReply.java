package lansaRen;

import telriDor.BaseModel;

public class ConsumeReply extends BaseModel<ConsumeReply.ScoreExtra> {

	public class ScoreExtra {
		
	}
	
	
}
