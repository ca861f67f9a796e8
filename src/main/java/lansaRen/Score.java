package lansaRen;

import telriDor.BaseModel;

public class Score extends BaseModel<Score.ScoreExtra> {

	public class ScoreExtra {
		
	}
	
	
}
