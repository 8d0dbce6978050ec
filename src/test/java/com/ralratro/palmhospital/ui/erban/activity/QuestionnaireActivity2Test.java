package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Selfhealthinfo;
import com.ralratro.palmhospital.utils.PreferencesUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Answering a saved health survey and sending the changes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivity2Test {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    /** Started as SelfHealthinfoActivity starts it: the subject type's name and its questions. */
    private static QuestionnaireActivity2 open() {
        // Question 5 is already answered 否, and question 6 already has 水果. Both belong to survey
        // 9.
        ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean> questions = new Gson().fromJson(
                "[{\"id\":5,\"userHealthSurveyId\":9,\"optType\":\"s\",\"title\":\"是否吸烟\",\"single\":\"否\","
                        + "\"answerList\":[{\"answer\":\"是\"},{\"answer\":\"否\"}]},"
                        + "{\"id\":6,\"userHealthSurveyId\":9,\"optType\":\"m\",\"title\":\"常吃\",\"multiple\":[\"水果\"],"
                        + "\"answerList\":[{\"answer\":\"水果\"},{\"answer\":\"油炸\"}]}]",
                new TypeToken<ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean>>() {
                }.getType());
        Bundle bundle = new Bundle();
        bundle.putString("type", "生活习惯");
        bundle.putSerializable("modle", questions);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity2.class).putExtras(bundle);
        return Robolectric.buildActivity(QuestionnaireActivity2.class, intent).setup().get();
    }

    /**
     * question indexes the rows of lly_test, and answer indexes the options within that row.
     */
    private static void choose(QuestionnaireActivity2 activity, int question, int answer) {
        ViewGroup answers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.lly_test)).getChildAt(question).findViewById(R.id.lly_answer);
        answers.getChildAt(answer).findViewById(R.id.ll_content).performClick();
    }

    @Test
    public void changedAnswersAreSavedForTheSurvey() {
        FakeApi.answer(Apis.saveHealthSurvey, "{\"status\":200}");
        final QuestionnaireActivity2 activity = open();
        assertEquals("生活习惯", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        ViewGroup questions = (ViewGroup) activity.findViewById(R.id.lly_test);
        assertEquals("（多选）", ((TextView) questions.getChildAt(1).findViewById(R.id.moreselect)).getText().toString());

        // 否 becomes 是, and 油炸 is added beside the already chosen 水果 rather than replacing it.
        choose(activity, 0, 0);
        choose(activity, 1, 1);
        activity.findViewById(R.id.edit).performClick();
        FakeApi.idleUntil(activity::isFinishing);
        Map<String, String> form = FakeApi.lastForm(Apis.saveHealthSurvey);
        assertEquals("tk1", form.get("token"));
        // The answers go as one JSON string in the "str" field.
        Map<?, ?> saved = new Gson().fromJson(form.get("str"), Map.class);
        // Gson reads untyped numbers as Double, so survey 9 comes back as 9.0.
        assertEquals(9.0, saved.get("healthSurveyId"));
        List<?> list = (List<?>) saved.get("list");
        assertEquals("是", ((Map<?, ?>) list.get(0)).get("single"));
        // The question id is sent as a string.
        assertEquals("5", ((Map<?, ?>) list.get(0)).get("subjectId"));
        assertEquals(Arrays.asList("水果", "油炸"), ((Map<?, ?>) list.get(1)).get("multiple"));
    }

    @Test
    public void nothingChangedIsNotSavedAndAServerRefusalIsShown() {
        QuestionnaireActivity2 activity = open();
        // With no answer changed, nothing is sent and only a toast shows.
        activity.findViewById(R.id.edit).performClick();
        assertEquals("请选择后保存！", ShadowToast.getTextOfLatestToast());
        assertNull(FakeApi.lastForm(Apis.saveHealthSurvey));

        FakeApi.answer(Apis.saveHealthSurvey, "{\"status\":500,\"message\":\"保存失败\"}");
        choose(activity, 0, 0);
        activity.findViewById(R.id.edit).performClick();
        // The server's refusal message is shown, and the activity stays open.
        FakeApi.idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // With an unsaved change, the back image does not close the page.
        activity.findViewById(R.id.reuturnimg).performClick();
        assertTrue(!activity.isFinishing());
    }
}
