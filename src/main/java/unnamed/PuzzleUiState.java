/*
 * Holds an immutable snapshot of twenty-five values: template and piece lists with two selection
 * indices, an interaction mode, line, color and animation settings, two float measurements, nine
 * boolean flags and a long version counter. New states come from the full constructor or from the
 * masked constructor, which substitutes a default for each argument whose mask bit is set. Changes
 * go through copy or copy$default, which build a new instance and take unchanged values from an
 * existing one, so fields are never reassigned. Both constructors and copy reject null lists,
 * strings and mode. equals, hashCode and toString all cover every field in declaration order, so
 * two states are equal only when all twenty-five match, renderVersion included.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleUiState {

   /**
    * Raw list whose element type is not fixed here; never null after construction, and empty when
    * its default is used.
    */
   public final List templates;

   public final String currentTemplateId;

   public final String currentTemplateLabel;

   /**
    * Defaults to 0 through the masked constructor.
    */
   public final int currentTemplateIndex;

   /**
    * Defaults to -1, a value no list index can take.
    */
   public final int selectedPieceIndex;

   public final List pieces;

   public final InteractionMode interactionMode;

   /**
    * Defaults to 4.
    */
   public final int lineSize;

   /**
    * Defaults to -1, all bits set, which Android reads as opaque white.
    */
   public final int lineColor;

   /**
    * Defaults to the same parsed color as handleBarColor.
    */
   public final int selectedLineColor;

   public final int handleBarColor;

   /**
    * Defaults to 0, all bits zero, which Android reads as fully transparent.
    */
   public final int backgroundColor;

   /**
    * Defaults to 300.
    */
   public final int animateDuration;

   /**
    * Defaults to 0.0F, as does pieceRadian.
    */
   public final float piecePadding;

   public final float pieceRadian;

   /**
    * needDrawLine, needDrawOuterLine and quickMode default to false; the six flags after them
    * default to true.
    */
   public final boolean needDrawLine;

   public final boolean needDrawOuterLine;

   public final boolean quickMode;

   public final boolean needResetPieceMatrix;

   public final boolean touchEnable;

   public final boolean canDrag;

   public final boolean canZoom;

   public final boolean canSwap;

   public final boolean canMoveLine;

   /**
    * Part of equals and hashCode, so changing only this value makes an otherwise identical state
    * compare unequal.
    */
   public final long renderVersion;


   /**
    * Assigned in the static block rather than in the declaration, so it is not a compile-time
    * constant and reads go through the field.
    */
   public static final int DEFAULT_PIECE_LIMIT;


   // Takes each value from the given state when its bit is set in the mask
   public static PuzzleUiState copy$default(PuzzleUiState state, List list, String str, String str2, int i, int i2, List list2, InteractionMode interactionMode, int i3, int i4, int i5, int i6, int i7, int i8, float f, float f2, boolean flag, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9, long j, int i9, Object obj) {
      // Bit n of mask i9 (counting from 0) selects parameter n; for example mask 24 (8 + 16) keeps
      // currentTemplateIndex and selectedPieceIndex from state and takes every other value from
      // the arguments.
      List list3 = (i9 & 1) != 0 ? state.templates : list;
      String str3 = (i9 & 2) != 0 ? state.currentTemplateId : str;
      String str4 = (i9 & 4) != 0 ? state.currentTemplateLabel : str2;
      int i10 = (i9 & 8) != 0 ? state.currentTemplateIndex : i;
      int i11 = (i9 & 16) != 0 ? state.selectedPieceIndex : i2;
      List list4 = (i9 & 32) != 0 ? state.pieces : list2;
      InteractionMode interactionMode2 = (i9 & 64) != 0 ? state.interactionMode : interactionMode;
      int i12 = (i9 & 128) != 0 ? state.lineSize : i3;
      int i13 = (i9 & 256) != 0 ? state.lineColor : i4;
      int i14 = (i9 & 512) != 0 ? state.selectedLineColor : i5;
      int i15 = (i9 & 1024) != 0 ? state.handleBarColor : i6;
      int i16 = (i9 & 2048) != 0 ? state.backgroundColor : i7;
      int i17 = (i9 & 4096) != 0 ? state.animateDuration : i8;
      float f3 = (i9 & 8192) != 0 ? state.piecePadding : f;
      float f4 = (i9 & 16384) != 0 ? state.pieceRadian : f2;
      // The char literal has value 32768 (1 << 15), the same bit the masked constructor uses for
      // needDrawLine.
      boolean flag10 = (i9 & '耀') != 0 ? state.needDrawLine : flag;
      boolean flag11 = (i9 & 65536) != 0 ? state.needDrawOuterLine : flag2;
      boolean flag12 = (i9 & 131072) != 0 ? state.quickMode : flag3;
      boolean flag13 = (i9 & 262144) != 0 ? state.needResetPieceMatrix : flag4;
      boolean flag14 = (i9 & 524288) != 0 ? state.touchEnable : flag5;
      boolean flag15 = (i9 & 1048576) != 0 ? state.canDrag : flag6;
      boolean flag16 = (i9 & 2097152) != 0 ? state.canZoom : flag7;
      boolean flag17 = (i9 & 4194304) != 0 ? state.canSwap : flag8;
      boolean flag18 = (i9 & 8388608) != 0 ? state.canMoveLine : flag9;
      // renderVersion's bit, 16777216 (1 << 24), is tested inline; the assembled values then pass
      // through copy, so its null checks apply to arguments taken from the call.
      return state.copy(list3, str3, str4, i10, i11, list4, interactionMode2, i12, i13, i14, i15, i16, i17, f3, f4, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, (i9 & 16777216) != 0 ? state.renderVersion : j);
   }

   public final PuzzleUiState copy(List templates, String currentTemplateId, String currentTemplateLabel, int currentTemplateIndex, int selectedPieceIndex, List pieces, InteractionMode interactionMode, int lineSize, int lineColor, int selectedLineColor, int handleBarColor, int backgroundColor, int animateDuration, float piecePadding, float pieceRadian, boolean needDrawLine, boolean needDrawOuterLine, boolean quickMode, boolean needResetPieceMatrix, boolean touchEnable, boolean canDrag, boolean canZoom, boolean canSwap, boolean canMoveLine, long renderVersion) {
      // getClass() on a null reference throws NullPointerException, so these calls reject null
      // lists, strings and mode before anything is built; primitives need no check.
      templates.getClass();
      currentTemplateId.getClass();
      currentTemplateLabel.getClass();
      pieces.getClass();
      interactionMode.getClass();
      // The receiver is left as it is, and list references are passed along as given, so a copy
      // shares list objects with its source unless they are replaced.
      return new PuzzleUiState(templates, currentTemplateId, currentTemplateLabel, currentTemplateIndex, selectedPieceIndex, pieces, interactionMode, lineSize, lineColor, selectedLineColor, handleBarColor, backgroundColor, animateDuration, piecePadding, pieceRadian, needDrawLine, needDrawOuterLine, quickMode, needResetPieceMatrix, touchEnable, canDrag, canZoom, canSwap, canMoveLine, renderVersion);
   }

   public final int getBackgroundColor() {
      return this.backgroundColor;
   }

   public final long getRenderVersion() {
      return this.renderVersion;
   }

   public final int getSelectedPieceIndex() {
      return this.selectedPieceIndex;
   }

   /**
    * Exposes touchEnable under a different name; the other fields are read directly as public
    * finals.
    */
   public final boolean isTouchEnabled() {
      return this.touchEnable;
   }


   static {
      // Runs once when the class is initialized, before any instance exists.
      DEFAULT_PIECE_LIMIT = 8;
   }

   public PuzzleUiState(List templates, String currentTemplateId, String currentTemplateLabel, int currentTemplateIndex, int selectedPieceIndex, List pieces, InteractionMode interactionMode, int lineSize, int lineColor, int selectedLineColor, int handleBarColor, int backgroundColor, int animateDuration, float piecePadding, float pieceRadian, boolean needDrawLine, boolean needDrawOuterLine, boolean quickMode, boolean needResetPieceMatrix, boolean touchEnable, boolean canDrag, boolean canZoom, boolean canSwap, boolean canMoveLine, long renderVersion) {
      // Same null checks as copy, so states built directly are guarded too.
      templates.getClass();
      currentTemplateId.getClass();
      currentTemplateLabel.getClass();
      pieces.getClass();
      interactionMode.getClass();
      // Stores references as given; the lists are neither copied nor wrapped.
      this.templates = templates;
      this.currentTemplateId = currentTemplateId;
      this.currentTemplateLabel = currentTemplateLabel;
      this.currentTemplateIndex = currentTemplateIndex;
      this.selectedPieceIndex = selectedPieceIndex;
      this.pieces = pieces;
      this.interactionMode = interactionMode;
      this.lineSize = lineSize;
      this.lineColor = lineColor;
      this.selectedLineColor = selectedLineColor;
      this.handleBarColor = handleBarColor;
      this.backgroundColor = backgroundColor;
      this.animateDuration = animateDuration;
      this.piecePadding = piecePadding;
      this.pieceRadian = pieceRadian;
      this.needDrawLine = needDrawLine;
      this.needDrawOuterLine = needDrawOuterLine;
      this.quickMode = quickMode;
      this.needResetPieceMatrix = needResetPieceMatrix;
      this.touchEnable = touchEnable;
      this.canDrag = canDrag;
      this.canZoom = canZoom;
      this.canSwap = canSwap;
      this.canMoveLine = canMoveLine;
      this.renderVersion = renderVersion;
   }

   // Uses the default value for every argument whose bit is set in the mask
   public PuzzleUiState(List list, String str, String str2, int i, int i2, List list2, InteractionMode modeaa, int defaultLineSize, int i4, int i5, int i6, int defaultBgColor, int piceAnimDuration, float padding, float f3, boolean drawPieceLine, boolean drawOuterLine, boolean b3, boolean needResetPieceMatrix, boolean touchable, boolean canDrag, boolean canZoom, boolean canSwap, boolean canMoveLine, long renderVersion, int i16, DefaultConstructorMarker marker) {
      // Each default replaces its argument only when the matching mask bit is set, for example
      // mask 17 (1 + 16) gives empty templates and selectedPieceIndex -1 and keeps every other
      // argument; Color.parseColor runs on each construction whose mask has bit 512 or 1024 set.
      this((i16 & 1) != 0 ? CollectionsKt.emptyList() : list,
            (i16 & 2) != 0 ? "" : str,
            (i16 & 4) != 0 ? "" : str2,
            (i16 & 8) != 0 ? 0 : i,
            (i16 & 16) != 0 ? -1 : i2,
            (i16 & 32) != 0 ? CollectionsKt.emptyList() : list2,
            (i16 & 64) != 0 ? InteractionMode.NONE : modeaa,
            (i16 & 128) != 0 ? 4 : defaultLineSize,
            (i16 & 256) != 0 ? -1 : i4,
            (i16 & 512) != 0 ? Color.parseColor("#99BBFB") : i5,
            (i16 & 1024) != 0 ? Color.parseColor("#99BBFB") : i6,
            (i16 & 2048) != 0 ? 0 : defaultBgColor,
            (i16 & 4096) != 0 ? 300 : piceAnimDuration,
            (i16 & 8192) != 0 ? 0.0F : padding,
            (i16 & 16384) != 0 ? 0.0F : f3,
            (i16 & 32768) != 0 ? false : drawPieceLine,
            (i16 & 65536) != 0 ? false : drawOuterLine,
            (i16 & 131072) != 0 ? false : b3,
            (i16 & 262144) != 0 ? true : needResetPieceMatrix,
            (i16 & 524288) != 0 ? true : touchable,
            (i16 & 1048576) != 0 ? true : canDrag,
            (i16 & 2097152) != 0 ? true : canZoom,
            (i16 & 4194304) != 0 ? true : canSwap,
            (i16 & 8388608) != 0 ? true : canMoveLine,
            (i16 & 16777216) != 0 ? 0L : renderVersion);
   }

   @Override
   public boolean equals(Object object) {
      // Identity check skips the field-by-field comparison when both references are the same.
      if (this == object) {
         return true;
      } else if (!(object instanceof PuzzleUiState)) {
         return false;
      } else {
         PuzzleUiState other = (PuzzleUiState)object;
         // Fields are compared in declaration order and the first mismatch returns false;
         // Intrinsics.areEqual delegates to equals, so lists with equal elements in the same order
         // match.
         if (!Intrinsics.areEqual(this.templates, other.templates)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentTemplateId, other.currentTemplateId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentTemplateLabel, other.currentTemplateLabel)) {
            return false;
         } else if (this.currentTemplateIndex != other.currentTemplateIndex) {
            return false;
         } else if (this.selectedPieceIndex != other.selectedPieceIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.pieces, other.pieces)) {
            return false;
         } else if (this.interactionMode != other.interactionMode) {
            return false;
         } else if (this.lineSize != other.lineSize) {
            return false;
         } else if (this.lineColor != other.lineColor) {
            return false;
         } else if (this.selectedLineColor != other.selectedLineColor) {
            return false;
         } else if (this.handleBarColor != other.handleBarColor) {
            return false;
         } else if (this.backgroundColor != other.backgroundColor) {
            return false;
         } else if (this.animateDuration != other.animateDuration) {
            return false;
         } else if (Float.compare(this.piecePadding, other.piecePadding) != 0) {
            return false;
         } else if (Float.compare(this.pieceRadian, other.pieceRadian) != 0) {
            return false;
         } else if (this.needDrawLine != other.needDrawLine) {
            return false;
         } else if (this.needDrawOuterLine != other.needDrawOuterLine) {
            return false;
         } else if (this.quickMode != other.quickMode) {
            return false;
         } else if (this.needResetPieceMatrix != other.needResetPieceMatrix) {
            return false;
         } else if (this.touchEnable != other.touchEnable) {
            return false;
         } else if (this.canDrag != other.canDrag) {
            return false;
         } else if (this.canZoom != other.canZoom) {
            return false;
         } else if (this.canSwap != other.canSwap) {
            return false;
         } else if (this.canMoveLine != other.canMoveLine) {
            return false;
         } else {
            // Reached only when all twenty-four earlier fields match.
            return this.renderVersion == other.renderVersion;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, with int overflow wrapping;
      // list hashes depend on their elements, so a list changed after construction changes the
      // result.
      int result = this.templates.hashCode();
      result = ((result * 31 + this.currentTemplateId.hashCode()) * 31 + this.currentTemplateLabel.hashCode()) * 31 + Integer.hashCode(this.currentTemplateIndex);
      result = (result * 31 + Integer.hashCode(this.selectedPieceIndex)) * 31 + this.pieces.hashCode();
      result = result * 31 + this.interactionMode.hashCode();
      result = result * 31 + Integer.hashCode(this.lineSize);
      result = result * 31 + Integer.hashCode(this.lineColor);
      result = result * 31 + Integer.hashCode(this.selectedLineColor);
      result = result * 31 + Integer.hashCode(this.handleBarColor);
      result = result * 31 + Integer.hashCode(this.backgroundColor);
      result = result * 31 + Integer.hashCode(this.animateDuration);
      // Float.hashCode uses the float's bit pattern, matching the Float.compare checks in equals.
      result = result * 31 + Float.hashCode(this.piecePadding);
      result = result * 31 + Float.hashCode(this.pieceRadian);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so a true flag adds 1231 after
      // the multiply by 31.
      result = result * 31 + Boolean.hashCode(this.needDrawLine);
      result = result * 31 + Boolean.hashCode(this.needDrawOuterLine);
      result = result * 31 + Boolean.hashCode(this.quickMode);
      result = result * 31 + Boolean.hashCode(this.needResetPieceMatrix);
      result = result * 31 + Boolean.hashCode(this.touchEnable);
      result = result * 31 + Boolean.hashCode(this.canDrag);
      result = result * 31 + Boolean.hashCode(this.canZoom);
      result = result * 31 + Boolean.hashCode(this.canSwap);
      result = result * 31 + Boolean.hashCode(this.canMoveLine);
      // Long.hashCode folds the high and low 32 bits together with XOR.
      return result * 31 + Long.hashCode(this.renderVersion);
   }

   @Override
   public String toString() {
      // Fields are read into locals first and then joined in one concatenation.
      List templates = this.templates;
      String currentTemplateId = this.currentTemplateId;
      String currentTemplateLabel = this.currentTemplateLabel;
      int currentTemplateIndex = this.currentTemplateIndex;
      int selectedPieceIndex = this.selectedPieceIndex;
      List pieces = this.pieces;
      InteractionMode interactionMode = this.interactionMode;
      int lineSize = this.lineSize;
      int lineColor = this.lineColor;
      int selectedLineColor = this.selectedLineColor;
      int handleBarColor = this.handleBarColor;
      int backgroundColor = this.backgroundColor;
      int animateDuration = this.animateDuration;
      float piecePadding = this.piecePadding;
      float pieceRadian = this.pieceRadian;
      boolean needDrawLine = this.needDrawLine;
      boolean needDrawOuterLine = this.needDrawOuterLine;
      boolean quickMode = this.quickMode;
      boolean needResetPieceMatrix = this.needResetPieceMatrix;
      boolean touchEnable = this.touchEnable;
      boolean canDrag = this.canDrag;
      boolean canZoom = this.canZoom;
      boolean canSwap = this.canSwap;
      boolean canMoveLine = this.canMoveLine;
      long renderVersion = this.renderVersion;
      // Produces "PuzzleUiState(name=value, ...)" in declaration order; colors print as signed
      // ints, so the default lineColor shows as -1.
      return "PuzzleUiState(templates=" + templates + ", currentTemplateId=" + currentTemplateId + ", currentTemplateLabel=" + currentTemplateLabel + ", currentTemplateIndex=" + currentTemplateIndex + ", selectedPieceIndex=" + selectedPieceIndex + ", pieces=" + pieces + ", interactionMode=" + interactionMode + ", lineSize=" + lineSize + ", lineColor=" + lineColor + ", selectedLineColor=" + selectedLineColor + ", handleBarColor=" + handleBarColor + ", backgroundColor=" + backgroundColor + ", animateDuration=" + animateDuration + ", piecePadding=" + piecePadding + ", pieceRadian=" + pieceRadian + ", needDrawLine=" + needDrawLine + ", needDrawOuterLine=" + needDrawOuterLine + ", quickMode=" + quickMode + ", needResetPieceMatrix=" + needResetPieceMatrix + ", touchEnable=" + touchEnable + ", canDrag=" + canDrag + ", canZoom=" + canZoom + ", canSwap=" + canSwap + ", canMoveLine=" + canMoveLine + ", renderVersion=" + renderVersion + ")";
   }

}
