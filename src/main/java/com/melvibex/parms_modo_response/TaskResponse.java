/*
 * Carries a task reply: a timestamp string and one PointDetail holding thirteen int counters and
 * point values. PointDetail is an inner class, so each instance is tied to an enclosing
 * TaskResponse and is created as response.new PointDetail(). Values are stored and returned as
 * given; nothing here sums the point fields or checks them.
 */
package com.melvibex.parms_modo_response;

import java.io.Serializable;

/***********************************************************
 * 任务返回
 ***********************************************************/
public class TaskResponse extends BaseResponse {

	public class PointDetail implements Serializable {
		int clGoodCount;// 评语数量
		/**
		 * Held as an int rather than a boolean, so it is read as a number; an unset field reads 0.
		 */
		int existPoint; // 是否有积分
		int ontimeCount;// 及时率
		int ontimePoint;// 及时率积分
		int orderCompleteCount;// 完成率
		int orderCompletePoint;// 完成率积分
		int star4Point; // 4星积分
		int star5Point;// 5星积分
		int starCount4;// 四星数量
		int starCount5;// 5星数量
		/**
		 * Set independently of the other point fields; no code here keeps it equal to their sum,
		 * so with ontimePoint 5 and transportPoint 3 it still reads 0 until setTotalPoint runs.
		 */
		int totalPoint;// 总积分
		int transportCount;// 运送次数
		int transportPoint;

		public int getClGoodCount() {
			return clGoodCount;
		}

		public int getExistPoint() {
			return existPoint;
		}

		public int getOntimeCount() {
			return ontimeCount;
		}

		public int getOntimePoint() {
			return ontimePoint;
		}

		public int getOrderCompleteCount() {
			return orderCompleteCount;
		}

		public int getOrderCompletePoint() {
			return orderCompletePoint;
		}

		public int getStar4Point() {
			return star4Point;
		}

		public int getStar5Point() {
			return star5Point;
		}

		public int getStarCount4() {
			return starCount4;
		}

		public int getStarCount5() {
			return starCount5;
		}

		public int getTotalPoint() {
			return totalPoint;
		}

		public int getTransportCount() {
			return transportCount;
		}

		public int getTransportPoint() {
			return transportPoint;
		}

		public void setClGoodCount(int clGoodCount) {
			this.clGoodCount = clGoodCount;
		}

		public void setExistPoint(int existPoint) {
			this.existPoint = existPoint;
		}

		public void setOntimeCount(int ontimeCount) {
			this.ontimeCount = ontimeCount;
		}

		public void setOntimePoint(int ontimePoint) {
			this.ontimePoint = ontimePoint;
		}

		public void setOrderCompleteCount(int orderCompleteCount) {
			this.orderCompleteCount = orderCompleteCount;
		}

		public void setOrderCompletePoint(int orderCompletePoint) {
			this.orderCompletePoint = orderCompletePoint;
		}

		public void setStar4Point(int star4Point) {
			this.star4Point = star4Point;
		}

		public void setStar5Point(int star5Point) {
			this.star5Point = star5Point;
		}

		public void setStarCount4(int starCount4) {
			this.starCount4 = starCount4;
		}

		public void setStarCount5(int starCount5) {
			this.starCount5 = starCount5;
		}

		public void setTotalPoint(int totalPoint) {
			this.totalPoint = totalPoint;
		}

		public void setTransportCount(int transportCount) {
			this.transportCount = transportCount;
		}

		public void setTransportPoint(int transportPoint) {
			this.transportPoint = transportPoint;
		}

	}

	public PointDetail getPointDetail() {
		return pointDetail;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setPointDetail(PointDetail pointDetail) {
		this.pointDetail = pointDetail;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Package-private and null until setPointDetail runs, so callers check it before reading
	 * counters.
	 */
	PointDetail pointDetail;

	/**
	 * Kept as a string; no parsing into a time happens here.
	 */
	String timestamp;

}
