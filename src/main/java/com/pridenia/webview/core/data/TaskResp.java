package com.pridenia.webview.core.data;

/**
 * H5与Native之间回传数据的数据体格式
 * 聚焦：该类最外层必须包含属性数据体 如果是逻辑失败情况，返回FailureResp数据体，不需要定义对应Resp。
 * 因为TaskResp中的泛型参数继承自ParamsOut,所以不能够为定制数据体List等，如需要传递列表，需要
 * 依照Resp数据体描述定义Data类属性。
 * 例如：
 * public class Resp extends ParamsOut{
 * public RankList data;//这里不能直接为data赋值为数组类型。
 * public class RankList{
 * public List<User> data = new ArrayList<>();
 * }
 * }
 */
public class TaskResp<Data extends ParamsOut> {
    private static final int SUCCESS = 0;
    private static final int FAILURE = 1;

    protected String responseId;
    private Data responseData;
    protected int state = SUCCESS;

    public TaskResp(String responseId, Data responseData) {
        this.responseId = responseId;
        this.responseData = responseData;
        this.state = responseData instanceof FailureResp ? FAILURE : SUCCESS;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
