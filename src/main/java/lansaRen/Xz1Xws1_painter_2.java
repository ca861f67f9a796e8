package lansaRen;

import telriDor.BaseModel;

public class Xz1Xws1_painter_2 extends BaseModel<Xz1Xws1_painter_2.CreatorExtra> {

	public class CreatorExtra {
		
	}
}
