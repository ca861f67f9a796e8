package lansaRen;

import telriDor.BaseModel;

public class CreateOrderReply extends BaseModel<CreateOrderReply.CreatorExtra> {

	public class CreatorExtra {
		
	}
}
