package lansaRen;

import telriDor.BaseModel;

public class Creator extends BaseModel<Creator.CreatorExtra> {

	public class CreatorExtra {
		
	}
}
