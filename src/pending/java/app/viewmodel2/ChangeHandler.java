/*
 * Updates a wallet mediator when one of its sources changes, with kind choosing the rule. Kinds 0
 * and 1 resolve the selected card. Kind 2 derives the wallet state from the account and the stored
 * cards. Kind 3 derives it from the incoming card list.
 */
package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;

import app.cinema.model.AccountItem;
import app.cinema.model.WalletCardViewModel;
import app.wallet.WalletState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeHandler implements Function1<Object, Unit> {
  public final WalletViewModel wallet;
  public final MediatorLiveData target;
  public final int kind;

  public ChangeHandler(MediatorLiveData target, WalletViewModel wallet, int kind) {
    this.kind = kind;
    this.target = target;
    this.wallet = wallet;
  }

  @Override
  public final Unit invoke(Object any) {
    // Kinds 0 and 1 use the argument only for its cast and always re-derive the result from the
    // wallet's own holders, so either source firing gives the same result.
    switch (this.kind) {
      case 0: {
        Integer id = (Integer) any;
        List<WalletCardViewModel> list = (List<WalletCardViewModel>) wallet.cards.getValue();
        WalletCardViewModel match = null;
        if (list != null) {
          // Picks the first card whose number equals selectedCardIdLive: with card numbers 12 and
          // 40 and selection 40, it picks the second card. No selection or no match sets the
          // target to null.
          for (WalletCardViewModel item : list) {
            WalletCardViewModel candidate = item;
            int cardId = candidate.number;
            Integer selected = (Integer) wallet.selectedCardIdLive.getValue();
            if (selected != null && cardId == selected.intValue()) {
              match = candidate;
              break;
            }
          }
        }
        target.setValue(match);
        break;
      }
      case 1: {
        List<WalletCardViewModel> selectedList = (List<WalletCardViewModel>) any;
        List<WalletCardViewModel> list = (List<WalletCardViewModel>) wallet.cards.getValue();
        WalletCardViewModel match = null;
        if (list != null) {
          for (WalletCardViewModel item : list) {
            WalletCardViewModel candidate = item;
            int cardId = candidate.number;
            Integer selected = (Integer) wallet.selectedCardIdLive.getValue();
            if (selected != null && cardId == selected.intValue()) {
              match = candidate;
              break;
            }
          }
        }
        target.setValue(match);
        break;
      }
      case 2: {
        AccountItem account = (AccountItem) any;
        WalletState state;
        // No account means USER_NOT_LOGGED whatever the cards; with an account, an unset or empty
        // card list gives EMPTY.
        if (account == null) {
          state = WalletState.USER_NOT_LOGGED;
        } else {
          Collection<?> cards = (Collection<?>) wallet.cards.getValue();
          state = (cards != null && !cards.isEmpty())
                  ? WalletState.WITH_CARDS
                  : WalletState.EMPTY;
        }
        target.setValue(state);
        break;
      }
      default: {
        List<WalletCardViewModel> list = (List<WalletCardViewModel>) any;
        // Acts only while selectedCardId, a different holder from selectedCardIdLive, has a value;
        // otherwise the target keeps its previous state.
        if (wallet.selectedCardId.getValue() != null) {
          WalletState state = (list != null && !list.isEmpty())
                  ? WalletState.WITH_CARDS
                  : WalletState.EMPTY;
          target.setValue(state);
        }
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Takes wallet before target, the reverse of the other constructor, and always uses kind 3.
   */
  public ChangeHandler(WalletViewModel wallet, MediatorLiveData target) {
    this.kind = 3;
    this.wallet = wallet;
    this.target = target;
  }
}
