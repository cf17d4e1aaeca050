package AGStore;

import static org.junit.Assert.assertEquals;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager;
import BraraTec.AGCurrency;
import EltaTia.ObjectStore;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.Stars;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import net.zalveria.idleinvaders.Jobs;
import net.zalveria.idleinvaders.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * What a paid purchase gives: the store credits a currency pack's amount, ObjectStore.procesarCompra
 * the rest (cards on a first pack, star multipliers, the skill points pack), and the counter that
 * tells a first purchase rises after both.
 */
@RunWith(RobolectricTestRunner.class)
public class AGStorePurchaseTest
{
    static int copies(CardType.Constants type)
    {
        int copies = 0;
        for (int i = 0; i < Cards.limit; i++)
        {
            if (Cards.getByNum(i).cardType == type)
            {
                copies += Cards.getByNum(i).currentCardsCount.get();
            }
        }
        return copies;
    }

    static void answer(int responseCode, String json)
    {
        BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).build();
        AG.EM().ST().onPurchasesUpdated(result, json == null ? null : Collections.singletonList(new Purchase(json, "sig")));
    }

    @Test
    public void eachPaidProductGivesWhatItSellsAndFirstPacksAddTheirCards()
    {
        Player.start();
        AGCurrency gems = AG.EM().MMC().secondary;
        AGCurrency skillPoints = AG.EM().MMC().currencies.get(2);
        long skill = skillPoints.value.get();

        Jobs.pay("gems_pack_1_ii");
        assertEquals(100L, gems.value.get().longValue());
        assertEquals(3, copies(CardType.Constants.Rare));
        Jobs.pay("gems_pack_1_ii");
        assertEquals(200L, gems.value.get().longValue());
        assertEquals(3, copies(CardType.Constants.Rare));
        assertEquals(2, AGInformationManager.getInt("gems_pack_1_ii_purchasedCounter", 0));

        Jobs.pay("gems_pack_4_ii");
        assertEquals(1000L, gems.value.get().longValue());
        assertEquals(5, Cards.get(Cards.Constants.StarsQuality4).currentCardsCount.get().intValue());
        Jobs.pay("gems_pack_5_ii");
        assertEquals(2400L, gems.value.get().longValue());
        assertEquals(5, Cards.get(Cards.Constants.PowerQuality5).currentCardsCount.get().intValue());

        // The skill points pack: 250 gems and 10 skill points, given once (not by the store too).
        Jobs.pay("skill_points_pack_ii");
        assertEquals(2650L, gems.value.get().longValue());
        assertEquals(skill + 10, skillPoints.value.get().longValue());

        Jobs.pay("star_x3_ii");
        assertEquals(1, Stars.get(Stars.Constants.Stars3).getLevelUpgrade());
        assertEquals(2650L, gems.value.get().longValue());

        // Nothing for an unpaid answer, an answer without purchases, or a product the store does not sell.
        answer(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "{\"productId\":\"gems_pack_2_ii\"}");
        answer(BillingClient.BillingResponseCode.OK, null);
        answer(BillingClient.BillingResponseCode.OK, "{\"productId\":\"gems_pack_9_ii\"}");
        answer(BillingClient.BillingResponseCode.OK, "{\"orderId\":\"GPA.1\"}");
        assertEquals(2650L, gems.value.get().longValue());
        assertEquals(0, ObjectStore.get(ObjectStore.Constants.Gems2).purchasedCounter);

        // While the gems' double offer runs, a pack gives twice its amount.
        gems.enableDoubleOffer(1.0f, false);
        Jobs.pay("gems_pack_2_ii");
        assertEquals(2650L + 450L, gems.value.get().longValue());
    }
}
