package lansaRen;

import telriDor.BaseModel;

public class kp8Ymju_painter_2 extends BaseModel<kp8Ymju_painter_2.ScoreExtra> {

	public class ScoreExtra {
		
	}
	
	
}
