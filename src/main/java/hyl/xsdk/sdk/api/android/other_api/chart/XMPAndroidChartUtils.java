/*
 * Builds MPAndroidChart line, bar and pie charts from lists of bean objects plus styling
 * arguments, with one static call per chart kind. Each init method first clears the chart and
 * applies appearance and gesture settings. When the data list is null or empty it returns early,
 * leaving the no-data text on screen; otherwise it builds entries and data sets, configures the
 * axes or legend, and invalidates. Color arguments are strings passed to Color.parseColor. The
 * single-series bar chart also forwards its gestures to an XBarCallback_Bar. It re-runs the
 * x-label rotation helpers on every zoom; these measure label text in pixels against a per-bar
 * pixel width derived from the screen width.
 */
package hyl.xsdk.sdk.api.android.other_api.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Bar_MoreItem;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Bar_OneItem;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Line;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Pie;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChart_Bar_MoreItem;
import hyl.xsdk.sdk.api.android.other_api.chart.custom.XMarkerView;
import hyl.xsdk.sdk.api.android.other_api.chart.custom.XMyAxisValueFormatter;
import hyl.xsdk.sdk.api.android.utils.XJiSuanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表工具类（基于 MPAndroidChart）
 */
public class XMPAndroidChartUtils
{

    // ############################## 折线图 ########################################################################

    /**
     * 初始化折线图 - 一条
     * 备注：连续时间数据，最好用折线图
     */
    public static void initLineChart_OneLine(
            Context context,
            LineChart lineChart, // 图表控件
            List<XChartValue_Line> data, // 折线数据
            String backgroundColor, // 背景色
            String noDataText, // 无数据时的提示语(null or "" or为空)
            String noDataTextColor, // 无数据时的提示语的颜色
            String description, // 标题文字(null or "" or为空)
            String descriptionColor, // 标题文字颜色
            boolean isEnableTouch, // 点击图表
            boolean isEnableDrag, // 图表拖动
            boolean isEnableScaleX, // 图标X方向放大(初始值是true，如果这里不使用的话，记得置为false)
            boolean isEnableScaleY, // 图表Y方向放大(初始值是true，如果这里不使用的话，记得置为false)
            int animateX_durationMillis, // x方向自动动画(时长)
            int animateY_durationMillis, // y方向自动动画(时长)
            boolean isShowXAxisText, // X线上的文字显示
            boolean isShowYAxisText, // Y线上的文字显示(初始为显示时才有效)
            String lineName, // 数据线名称
            boolean isShowDataValue, // 是否显示数据点数值文字
            boolean isEnableDrawableIcon, // 是否启动组件自带的icon点(不启动的话，就是circle点)
            boolean isDifferCircleColor_noDrawableIcon, // 是否每个点不同圆点颜色(组件自带的circle点)
            String circleColor_noDrawableIcon, // 圆点颜色(组件自带的circle点)
            String circleHoleColor_noDrawableIcon, // 若是中包还有一个圆圈的话，这里画个圆圈颜色，null为不画，或者不画的话-》直接透明吧
            float circleRadius_noDrawableIcon, // 圆点大小(组件自带的circle点)
            float circleHoleRadius_noDrawableIcon, // 中空点的大小
            boolean isDifferLineColor, // 是否每个点画线的颜色都不同
            String lineColor, // 线颜色(未启动每个点的颜色不同的话，这个有用)
            float lineWidth, // 线宽
            LineDataSet.Mode lineStyle, // 线形
            String fillColor, // 填充色，null为不填充
            boolean isShowXAxis, // 是否展示X轴
            boolean isShowYAxisLeft, // 是否展示Y轴左边
            boolean isShowYAxisRight, // 是否展示Y轴右边
            boolean isShowHighlightIndicator_Horizontal, // 是否展示高亮指示器(水平)
            boolean isShowHighlightIndicator_Vertical, // 是否展示高亮指示器(垂直)
            String highLightColor // 高亮点颜色(点进去展示点数据时，例如：十字的颜色)
            )

    {
        // 清空
        lineChart.clear();

        // 背景色
        if (!TextUtils.isEmpty(backgroundColor))
        {
            // Only a non-empty string is parsed, so a null or empty backgroundColor keeps the
            // chart's current background. Color.parseColor throws IllegalArgumentException on a
            // string it cannot read, so every color argument that reaches a parse call must be a
            // valid color string.
            lineChart.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // 无数据时的提示语
        if (noDataText != null)
        {
            // A null noDataText leaves the chart's existing text as it is, while an empty string
            // is applied and shows nothing. The text color is considered only when a text was
            // given, so a color without a text has no effect.
            lineChart.setNoDataText(noDataText);
            if (!TextUtils.isEmpty(noDataTextColor))
            {
                lineChart.setNoDataTextColor(Color.parseColor(noDataTextColor));
            }
        }

        // 标题文字
        if (description != null)
        {
            // A fresh Description replaces the chart's own only when description is non-null. A
            // null description leaves the chart's existing description in place rather than hiding
            // it.
            Description des = new Description();
            des.setText(description);
            if (!TextUtils.isEmpty(descriptionColor))
            {
                des.setTextColor(Color.parseColor(descriptionColor));
            }
            lineChart.setDescription(des);
        }

        // 图表允许点击显示数据
        if (isEnableTouch)
        {
            // The touch flag is the master switch: with touch off, the drag, scale and highlight
            // settings below cannot be reached by the user.
            lineChart.setTouchEnabled(true);
        } else
        {
            lineChart.setTouchEnabled(false);
        }

        // 图表允许拖动
        if (isEnableDrag)
        {
            lineChart.setDragEnabled(true);
            lineChart.setDragDecelerationEnabled(true);
            lineChart.setDragDecelerationFrictionCoef(0.9f); // DragDecelerationFrictionCoef是拖动效果的一个流动系数，该系数值在0-1之间，系数值越小，速度衰减越快
        } else
        {
            lineChart.setDragEnabled(false);
        }

        // 禁用右下说明框(看起来就是右下角那个东东)
        Legend legend = lineChart.getLegend();
        // The legend is always disabled for this single-line chart, whatever the other flags are.
        legend.setEnabled(false);


        // 图表可以放大
        if (isEnableScaleX)
        {
            // Both scale flags are written before the pinch decision below, which reads them back
            // from the chart.
            lineChart.setScaleXEnabled(true);
        } else
        {
            lineChart.setScaleXEnabled(false);
        }

        if (isEnableScaleY)
        {
            lineChart.setScaleYEnabled(true);
        } else
        {
            lineChart.setScaleYEnabled(false);
        }

        // X和Y方向能缩放，开启pinch zoom;否则, 则单独对X或Y轴进行缩放。
        if (lineChart.isScaleXEnabled() && lineChart.isScaleYEnabled())
        {
            // Pinch zoom is on only when both axes may scale. For example, isEnableScaleX true and
            // isEnableScaleY false gives pinch off, so a two-finger gesture zooms only
            // horizontally.
            lineChart.setPinchZoom(true);
        } else
        {
            lineChart.setPinchZoom(false);
        }

        // 启动双击四处放大
        lineChart.setDoubleTapToZoomEnabled(true);

        // 自动动画
        if (animateX_durationMillis != 0)
        {
            // A duration of 0 skips that direction's animation. Two non-zero durations start both
            // the x and the y animation.
            lineChart.animateX(animateX_durationMillis); // x方向动画(折线是从左到右开始画出来哈)
        }
        if (animateY_durationMillis != 0)
        {
            lineChart.animateY(animateY_durationMillis); // y方向动画
        }


        // ######################## 组装数据 ########################

        if (data == null)
        {
            // 无数据时
            return;
        }
        // A null or empty list returns here after the styling above. The chart stays cleared and
        // shows its no-data text, and the data set, axis formatters and axis visibility below are
        // never applied.
        if (data.size() == 0)
        {
            // 无数据时
            return;
        }

        // 用来装载数据点集合
        List<Entry> entries = new ArrayList<Entry>();
        // One Entry is made per item, in list order, from item.x and item.y. With icons enabled,
        // each item's R_mipmap_icon is loaded as a Drawable and attached to its entry. getDrawable
        // throws Resources.NotFoundException for an unknown id, so every item needs a valid
        // drawable resource in that mode.
        for (XChartValue_Line item : data)
        {
            Entry entry;

            if (isEnableDrawableIcon)
            {
                Drawable face = context.getResources().getDrawable(item.R_mipmap_icon);
                entry = new Entry(item.x, item.y, face);
            } else
            {
                entry = new Entry(item.x, item.y);
            }

            entries.add(entry);
        }

        // 一个 LineDataSet 代表一组数据对应的一条线
        LineDataSet dataSet = new LineDataSet(entries, lineName);

        // 是否显示点上数值文字
        if (isShowDataValue)
        {
            // Value text above each point follows isShowDataValue only. Size and color keep the
            // data set defaults.
            dataSet.setDrawValues(true);
        } else
        {
            dataSet.setDrawValues(false);
        }

        // 是否启用点击高亮图标(启用的话，多指静止在屏幕上：可以显示十字什么的，结合下面的线宽啊啥的一起用)
        dataSet.setHighlightEnabled(true);
        // Highlighting is always enabled on the data set; the two flags only choose which
        // crosshair lines are drawn. With both flags false, a touched point is still highlighted
        // and reported, but no indicator lines appear.
        if (isShowHighlightIndicator_Horizontal)
        {
            dataSet.setDrawHorizontalHighlightIndicator(true); // 水平
        } else
        {
            dataSet.setDrawHorizontalHighlightIndicator(false); // 水平
        }
        if (isShowHighlightIndicator_Vertical)
        {
            dataSet.setDrawVerticalHighlightIndicator(true); // 垂直
        } else
        {
            dataSet.setDrawVerticalHighlightIndicator(false); // 垂直
        }
        // 高亮点颜色(点进去展示点数据时，例如：十字的颜色)
        if (!TextUtils.isEmpty(highLightColor))
        {
            // An empty highLightColor keeps the data set's default highlight color for the
            // crosshair lines.
            dataSet.setHighLightColor(Color.parseColor(highLightColor));
        }

        // 折线圆点
        if (!isEnableDrawableIcon)
        {
            // Icons and circles are mutually exclusive. This branch runs only when no drawable
            // icons are attached, and it draws the library's own circles instead.
            dataSet.setDrawIcons(false); // 设置是否显示点数据的Icon
            dataSet.setDrawCircles(true); // 显示圆点

            // 点大小和颜色
            dataSet.setCircleRadius(circleRadius_noDrawableIcon);

            // The per-point colors are built in the same order as the entries, so color i belongs
            // to entry i. Every item's circleColor must parse in this mode. The
            // circleColor_noDrawableIcon argument is then ignored.
            if (isDifferCircleColor_noDrawableIcon)
            {
                // 每个点不同颜色
                List<Integer> colors = new ArrayList<Integer>();
                for (XChartValue_Line item : data)
                {
                    int circleColor = Color.parseColor(item.circleColor);
                    colors.add(circleColor);
                }
                dataSet.setCircleColors(colors);
            } else
            {
                // With per-point colors off, an empty circleColor_noDrawableIcon turns circles off
                // entirely, overriding the setDrawCircles(true) above. The radius already set then
                // has no visible effect.
                if (!TextUtils.isEmpty(circleColor_noDrawableIcon))
                {
                    dataSet.setCircleColor(Color.parseColor(circleColor_noDrawableIcon));
                } else
                {
                    // 不画点啊
                    dataSet.setDrawCircles(false);
                }
            }

            // 是否有中心小圆点，颜色是什么
            if (!TextUtils.isEmpty(circleHoleColor_noDrawableIcon))
            {
                // The hole inside each circle is drawn only when a hole color is given, at
                // circleHoleRadius_noDrawableIcon. An empty hole color gives solid circles, and
                // the hole radius argument is unused.
                dataSet.setDrawCircleHole(true);
                dataSet.setCircleHoleRadius(circleHoleRadius_noDrawableIcon);
                dataSet.setCircleColorHole(Color.parseColor(circleHoleColor_noDrawableIcon));
            } else
            {
                // 不画小圆点啊
                dataSet.setDrawCircleHole(false);
            }

        } else
        {
            // With icons, circles are switched off, so the circle and hole arguments have no
            // effect in this mode.
            dataSet.setDrawIcons(true); // 设置是否显示点数据的Icon
            dataSet.setDrawCircles(false); // 不显示圆点
        }

        // 线宽
        dataSet.setLineWidth(lineWidth);

        // 设置线条模型(是线直接链接点，还是仅仅点图而已)
        dataSet.setMode(lineStyle);
        // 基于线数据，每个点的颜色都不同
        if (isDifferLineColor)
        {
            // Segment colors come from each item's lineColor in entry order, and the lineColor
            // argument is ignored. In the else branch, lineColor is parsed without an emptiness
            // check, so it must then be a valid color string.
            List<Integer> colors = new ArrayList<Integer>();
            for (XChartValue_Line item : data)
            {
                int lineColor_ = Color.parseColor(item.lineColor);
                colors.add(lineColor_);
            }
            dataSet.setColors(colors);
        } else
        {
            // 线条颜色
            dataSet.setColor(Color.parseColor(lineColor));
        }

        // 折线填充颜色
        if (!TextUtils.isEmpty(fillColor))
        {
            // The area under the line is filled only with a non-empty fillColor. Otherwise fill is
            // explicitly off, so a chart reused after clear() does not keep an old fill.
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(Color.parseColor(fillColor));
        } else
        {
            dataSet.setDrawFilled(false);
        }

        // ######################## x轴 ########################

        if (isShowXAxis)
        {
            // The x axis is shown at the bottom with its line and labels and without grid lines.
            // Its labels come from the formatter below only when isShowXAxisText is set; otherwise
            // they are the default numeric values.
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setEnabled(true); // x轴是否可见
            xAxis.setDrawLabels(true); // 是否绘制标签(绘制X轴上的对应值)文字
            xAxis.setDrawAxisLine(true); // 是否绘制坐标轴的线
            xAxis.setDrawGridLines(false); // 不绘制格网线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴上的显示位置，BOTTOM在图表的下部

            // X轴刻度间隔为1
            xAxis.setGranularity(1f);
            // A granularity of 1 keeps the tick interval at one whole unit or more, so ticks stay
            // on integer x values even when zoomed in far.
            xAxis.setGranularityEnabled(true);

            if (isShowXAxisText)
            {
                // 自定义线上显示的数据
                xAxis.setValueFormatter(new IAxisValueFormatter()
                {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis)
                    {
                        // The tick value is compared with each item's x by exact float equality,
                        // and the first match wins. Duplicate x values therefore show the first
                        // item's XAxisText. A tick with no matching item, such as 2.0 when items
                        // sit at x 1, 3 and 5, gets an empty label. The formatter reads the
                        // captured data list on every draw.
                        String returnText = "";

                        for (XChartValue_Line item : data)
                        {
                            if (value == item.x)
                            {
                                returnText = item.XAxisText;
                                break;
                            }
                        }

                        return returnText;
                    }
                });
            }

        } else
        {
            // When the x axis is hidden, no formatter is installed, so isShowXAxisText has no
            // effect.
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setEnabled(false); // x轴是否可见
        }


        // ######################## y轴 ########################

        if (isShowYAxisLeft)
        {
            // The left y axis is enabled with its labels and line and without grid lines. Its
            // label text comes from the lookup below when isShowYAxisText is set.
            YAxis yAxis = lineChart.getAxisLeft();
            yAxis.setEnabled(true); //是否可见
            yAxis.setDrawLabels(true); // 是否绘制标签(绘制Y轴上的对应值)文字
            yAxis.setDrawAxisLine(true); // 是否绘制坐标轴的线
            yAxis.setDrawGridLines(false); // 不绘制格网线

            if (isShowYAxisText)
            {
                // 自定义线上显示的数据
                yAxis.setValueFormatter(new IAxisValueFormatter()
                {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis)
                    {
                        // A y tick is labelled only when it equals some item's y exactly, taking
                        // the first matching item's YAxisText. Because granularity 1 keeps the
                        // ticks on whole numbers, an item with y 12.5 never gets a label, and
                        // ticks between item values show blank text.
                        String returnText = "";

                        for (XChartValue_Line item : data)
                        {
                            if (value == item.y)
                            {
                                returnText = item.YAxisText;
                                break;
                            }
                        }

                        return returnText;
                    }
                });
            }

            // Requests about five labels without forcing the count, so the chart may settle on a
            // different number that fits the granularity.
            yAxis.setLabelCount(5, false); // Y轴坐标的个数
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 将Y轴的数值显示在线的哪一边

            // Y轴无小数点位
            yAxis.setGranularity(1f);
            yAxis.setGranularityEnabled(true);

        } else
        {
            // Hiding the left axis also skips its formatter, label count and granularity settings.
            lineChart.getAxisLeft().setEnabled(false);
        }

        if (isShowYAxisRight)
        {
            // The right axis repeats the left-axis setup, including the same y-label lookup, so
            // enabling both sides shows identical labels on each.
            YAxis yAxis = lineChart.getAxisRight();
            yAxis.setEnabled(true); //是否可见
            yAxis.setDrawLabels(true); // 是否绘制标签(绘制Y轴上的对应值)文字
            yAxis.setDrawAxisLine(true); // 是否绘制坐标轴的线
            yAxis.setDrawGridLines(false); // 不绘制格网线

            if (isShowYAxisText)
            {
                // 自定义线上显示的数据
                yAxis.setValueFormatter(new IAxisValueFormatter()
                {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis)
                    {
                        String returnText = "";

                        for (XChartValue_Line item : data)
                        {
                            if (value == item.y)
                            {
                                returnText = item.YAxisText;
                                break;
                            }
                        }

                        return returnText;
                    }
                });
            }

            yAxis.setLabelCount(5, false); // Y轴坐标的个数
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 将Y轴的数值显示在线的哪一边

            // Y轴无小数点位
            yAxis.setGranularity(1f);
            yAxis.setGranularityEnabled(true);

        } else
        {
            lineChart.getAxisRight().setEnabled(false);
        }

        // 设置数据
        LineData lineData = new LineData(dataSet);
        // The data is attached only after both axes are configured, and the final invalidate
        // redraws the chart with everything above applied.
        lineChart.setData(lineData);

        // ######################## 其他 ########################

        // 刷新
        lineChart.invalidate();
    }
    //######################################################################################################################

    /**
     * 设置X轴需要统计的条目数量，出现滚动条可拉动
     *
     * @param chart          <T extends BarLineChartBase>
     * @param xRangeMinValue 范围-小值,少于等于这个数字不滚动
     * @param xRangeMaxValue 范围-大值,大于等于这个数字滚动
     */
    public static <T extends BarLineChartBase> void setXAxisCountShow(T chart, float xRangeMinValue, float xRangeMaxValue)
    {
        // 滚动条
        chart.setScaleXEnabled(true);

        // X轴
        XAxis xAxis = chart.getXAxis();
        // The x axis is forced visible and labelled, and x scaling is switched on whatever was set
        // earlier. In both bar init methods this runs after the isEnableScaleX setting, so x
        // scaling ends up on even when that flag was false.
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);

        // 必须至少大于0
        if (xRangeMinValue <= 0)
        {
            // The minimum is lifted to 1 when it is zero or negative. The maximum is applied only
            // if it is at least the adjusted minimum. For example, min 0 and max 6 become a
            // visible range of 1 to 6 x units, while min 5 and max 3 apply only the minimum of 5.
            // Callers run this after setData, so the chart's x range already reflects the entries.
            xRangeMinValue = 1f;
        }

        // X轴刻度
        chart.setVisibleXRangeMinimum(xRangeMinValue);

        // 具体出现滚动条的数量
        if (xRangeMaxValue >= xRangeMinValue)
        {
            chart.setVisibleXRangeMaximum(xRangeMaxValue);
        }
    }

    /**
     * Passes straight through to the chart, so a caller that changed entries in place can have it
     * recompute its data ranges and axes before the next redraw.
     */
    public static <T extends BarLineChartBase> void notifyDataSetChanged(T chart)
    {
        chart.notifyDataSetChanged();
    }

    // ############################## 条形图 ########################################################################

    /**
     * 初始化-条形图-多组数据
     */
    public static void initBarChart_MoreItem(
            Context context,
            BarChart barChart,
            List<XChart_Bar_MoreItem> data,
            List<String> xAxisLabelNames, // 若不为空，则覆盖x轴上显示的文本
            String backgroundColor, // 背景色
            String noDataText, // 无数据时的提示语(null or "" or为空)
            String noDataTextColor, // 无数据时的提示语的颜色
            boolean isShowBorder, // 是否显示边框
            String borderColor, // 边框颜色
            boolean isEnableDrag, // 图表拖动
            boolean isEnableScaleX, // 图标X方向放大
            boolean isEnableScaleY, // 图标Y方向放大
            int animateX_durationMillis, // x方向自动动画(时长)
            int animateY_durationMillis, // y方向自动动画(时长)
            float xRangeMinValue, // 范围-小值,少于等于这个数字不滚动
            float xRangeMaxValue, // 范围-大值,大于等于这个数字滚动
            OnChartValueSelectedListener listener // 点击某个项目
            )
    {
        // 清空
        barChart.clear();

        // 背景色
        if (!TextUtils.isEmpty(backgroundColor))
        {
            barChart.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // 无数据时的提示语
        if (noDataText != null)
        {
            barChart.setNoDataText(noDataText);
            if (!TextUtils.isEmpty(noDataTextColor))
            {
                barChart.setNoDataTextColor(Color.parseColor(noDataTextColor));
            }
        }

        // 禁用图标描述
        Description description = barChart.getDescription();
        // The description is always disabled for grouped bars. There is no argument for its text.
        description.setEnabled(false);

        // 项目选中
        barChart.setOnChartValueSelectedListener(listener);

        // 是否显示边框
        if (isShowBorder)
        {
            // The 1-unit border width is set only when borders are shown. setDrawBorders then
            // follows the flag either way, and an empty borderColor keeps the default border
            // color.
            barChart.setBorderWidth(1f);
            if (!TextUtils.isEmpty(borderColor))
            {
                int borderColor_ = Color.parseColor(borderColor);
                barChart.setBorderColor(borderColor_);
            }
        }
        barChart.setDrawBorders(isShowBorder);

        // 不绘制网格背景
        barChart.setDrawGridBackground(false);

        // 最多显示数值的条目数
        barChart.setMaxVisibleValueCount(60);

        // 关闭阴影
        barChart.setDrawBarShadow(false);

        // 设置数值显示在柱的哪里
        barChart.setDrawValueAboveBar(true);

        // 点击条目展示背景
        XMarkerView mv = new XMarkerView(context, R.layout.x_mpandroidchart_marker_view);
        // The marker view is inflated from the shared layout and bound to this chart, which the
        // library uses to keep the marker inside the chart bounds. It appears at the highlighted
        // bar.
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        // 图表允许拖动啊啥的
        if (isEnableDrag)
        {
            barChart.setDragEnabled(true);
            barChart.setDragDecelerationEnabled(true);
            // Drag with deceleration is on only with the flag. The x and y scale flags below may
            // be overridden for x later by setXAxisCountShow.
            barChart.setDragDecelerationFrictionCoef(0.9f); // DragDecelerationFrictionCoef是拖动效果的一个流动系数，该系数值在0-1之间，系数值越小，速度衰减越快
        } else
        {
            barChart.setDragEnabled(false);
        }
        if (isEnableScaleX)
        {
            barChart.setScaleXEnabled(true);
        } else
        {
            barChart.setScaleXEnabled(false);
        }
        if (isEnableScaleY)
        {
            barChart.setScaleYEnabled(true);
        } else
        {
            barChart.setScaleYEnabled(false);
        }
        // 关闭pinch zoom
        barChart.setPinchZoom(false);
        // 启动双击四处放大
        barChart.setDoubleTapToZoomEnabled(true);

        // 自动动画
        if (animateX_durationMillis != 0)
        {
            barChart.animateX(animateX_durationMillis); // x方向动画
        }
        if (animateY_durationMillis != 0)
        {
            barChart.animateY(animateY_durationMillis); // y方向动画
        }

        // ############################ 获取数据 ############################

        if (data == null)
        {
            // 无数据时
            return;
        }
        // With null or empty data, the method returns after styling. No data sets, legend, axes or
        // grouping are configured, and the chart shows its no-data text.
        if (data.size() == 0)
        {
            // 无数据时
            return;
        }

        // 生成条形图Bar数据(一个x位置上多组数据的条形并排展示)
        List<IBarDataSet> barDataSets = new ArrayList<>();
        // One BarDataSet is built per series. Its entries take x = position within that series'
        // itemData, so the k-th value of every series shares x = k until groupBars spreads them
        // out. itemName becomes the legend label, and itemColor must parse.
        for (XChart_Bar_MoreItem item : data)
        {
            ArrayList<BarEntry> values = new ArrayList<>();
            String itemName = item.itemName;
            String itemColor = item.itemColor;
            List<XChartValue_Bar_MoreItem> itemData = item.itemData;
            for (int i = 0; i < itemData.size(); i++)
            {
                values.add(new BarEntry(i, itemData.get(i).y));
            }

            // 每一个BarDataSet代表一类柱状图
            BarDataSet barDataSet = new BarDataSet(values, itemName);
            barDataSet.setColor(Color.parseColor(itemColor));
            barDataSets.add(barDataSet);
        }
        BarData barData = new BarData(barDataSets);
        // 格式化数值显示
        barData.setValueFormatter(new LargeValueFormatter());
        barChart.setData(barData);

        // 图例
        Legend legend = barChart.getLegend();
        // The legend sits below the chart, starting at the left and laid out horizontally outside
        // the plot, in 8-unit text.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(0f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);

        // 其实x为整数
        XAxis xAxis = barChart.getXAxis();
        // Centred labels are drawn in the middle of each group's x unit rather than at its left
        // edge, which matches bars grouped from x = 0.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // 设置X轴坐标之间的最小间隔
        xAxis.setGranularityEnabled(true); // 启用X轴的最小间隔
        xAxis.setAxisMinimum(0f);
        // The axis runs from 0 to the length of the first series, for example [0, 4] for four
        // values, giving one x unit per group. Every series is therefore expected to hold the same
        // number of values.
        xAxis.setAxisMaximum(data.get(0).itemData.size());

        // X轴刻度
        setXAxisCountShow(barChart, xRangeMinValue, xRangeMaxValue);

        // 自定义线上显示的数据
        if (xAxisLabelNames != null)
        {
            // The tick value is truncated to an index, so a tick at 2.0, or anything from 2.0 up
            // to just below 3, reads xAxisLabelNames.get(2). Negative ticks and indexes past the
            // list give an empty label. When xAxisLabelNames is null, the default numeric labels
            // remain.
            xAxis.setValueFormatter(new IAxisValueFormatter()
            {
                @Override
                public String getFormattedValue(float value, AxisBase axis)
                {
                    //返回值是x轴要显示的value
                    int index = (int) value;

                    String returnText = "";

                    if (index >= 0 && index < xAxisLabelNames.size())
                    {
                        returnText = xAxisLabelNames.get(index);
                    }

                    return returnText;
                }
            });
        }

        // axisLeft和axisRight为Y轴左右坐标线
        YAxis leftAxis = barChart.getAxisLeft();
        // The left axis uses the same large-value formatting as the bars. It starts at 0 and
        // leaves 15 percent of the range as headroom above the tallest bar. It requests about
        // eight labels without forcing that count.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false); // 不绘制格网线
        leftAxis.setLabelCount(8, false); // 设置y轴坐标数量
        leftAxis.setSpaceTop(15f); // 顶部留白(百分比)
        leftAxis.setAxisMinimum(0); // 设置Y轴最小值

        // 设置右边Y轴不显示
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);


        // ##################### 具体bar的宽度+bar的一个项目里面的隔开距离啊 ######

        // 多组数据展示时的bar的宽度设置
        float groupSpace = 0.10f; // 每一组柱子之间的距离
        float barSpace = 0.02f;  // 每一根柱子之间的距离
        // The bar width is chosen so one group fills exactly one x unit. With two series, (1 -
        // 0.02*2 - 0.10) / 2 = 0.43, and 2*(0.43 + 0.02) + 0.10 = 1.0. With three series, the
        // width is (1 - 0.06 - 0.10) / 3 = 0.28.
        float barWidth = (1 - barSpace * barDataSets.size() - groupSpace) / barDataSets.size();
        barChart.getBarData().setBarWidth(barWidth);
        float startNum = 0f;
        // The width must be set before grouping, because groupBars lays out each group from the
        // current bar width, bar space and group space, starting group k at x = k.
        // MPAndroidChart's groupBars needs at least two data sets, so data must hold two or more
        // series here.
        barChart.groupBars(startNum, groupSpace, barSpace);


        // ##################### 刷新 ############
        barChart.invalidate();
    }

    /**
     * 初始化-条形图-每条显示
     */
    public static void initBarChart_OneItem(
            Activity activity,
            BarChart barChart, // 控件
            List<XChartValue_Bar_OneItem> data,
            String backgroundColor, // 背景色
            String noDataText, // 无数据时的提示语(null or "" or为空)
            String noDataTextColor, // 无数据时的提示语的颜色
            boolean isShowBorder, // 是否显示边框
            String borderColor, // 边框颜色
            boolean isEnableDrag, // 图表拖动
            boolean isEnableScaleX, // 图标X方向放大
            boolean isEnableScaleY, // 图标Y方向放大
            String xLabelTextColor, // x轴字体颜色
            float xLabelTextSize, // X轴字体
            String yLabelTextColor, // y轴字体颜色
            float yLabelTextSize, // Y轴字体
            int animateX_durationMillis, // x方向自动动画(时长)
            int animateY_durationMillis, // y方向自动动画(时长)
            int yLabelCount, // y轴坐标的个数
            float xRangeMinValue, // 范围-小值,少于等于这个数字不滚动
            float xRangeMaxValue, // 范围-大值,大于等于这个数字滚动
            float barWidthBL, // bar宽度比例，0~1之间
            boolean isXAxisLabelsAutoRotationAngle, // x轴lable是否自动旋转角度
            float xAxisLabelRotationAngle, // x轴lable旋转角度(0~360度之间)（若0.f则自动调整）
            boolean isAutoAngleRightTop, // 自动调整的时候,是向右上方向还是右下方向倾斜
            float barChartOffsets_left_dp, // barChart-offsets设置
            float barChartOffsets_right_dp, // barChart-offsets设置
            float barChartOffsets_top_dp, // barChart-offsets设置
            float barChartOffsets_bottom_dp, // barChart-offsets设置
            int otherCustomMarginLeftAndRightForBarChart_dp, // 其他需要占barchart特殊设置的左右尺寸(该值是以barchart的可绘制区域为参照)
            XBarCallback_Bar callback // 事件回调
            )
    {
        // 清空
        barChart.clear();

        // 背景色
        if (!TextUtils.isEmpty(backgroundColor))
        {
            // This method repeats the background, no-data text, description and border rules of
            // the grouped-bar setup, but takes an Activity because the rotation helpers later read
            // the window's display metrics.
            barChart.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // 无数据时的提示语
        if (noDataText != null)
        {
            barChart.setNoDataText(noDataText);
            if (!TextUtils.isEmpty(noDataTextColor))
            {
                barChart.setNoDataTextColor(Color.parseColor(noDataTextColor));
            }
        }

        // 禁用图标描述
        Description description = barChart.getDescription();
        description.setEnabled(false);

        // 是否显示边框
        if (isShowBorder)
        {
            barChart.setBorderWidth(1f);
            if (!TextUtils.isEmpty(borderColor))
            {
                int borderColor_ = Color.parseColor(borderColor);
                barChart.setBorderColor(borderColor_);
            }
        }
        barChart.setDrawBorders(isShowBorder);

        // 不绘制网格背景
        barChart.setDrawGridBackground(false);

        // 最多显示数值的条目数
        barChart.setMaxVisibleValueCount(60);

        // 关闭阴影
        barChart.setDrawBarShadow(false);

        // 设置数值显示在柱的哪里
        barChart.setDrawValueAboveBar(true);

        // 点击条目展示背景
        XMarkerView mv = new XMarkerView(activity, R.layout.x_mpandroidchart_marker_view);
        // The marker is bound to this chart like in the grouped version and shows at whichever bar
        // is highlighted.
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        // 图表允许拖动啊啥的
        if (isEnableDrag)
        {
            barChart.setDragEnabled(true);
            barChart.setDragDecelerationEnabled(true);
            barChart.setDragDecelerationFrictionCoef(0.9f); // DragDecelerationFrictionCoef是拖动效果的一个流动系数，该系数值在0-1之间，系数值越小，速度衰减越快
        } else
        {
            // Double-tap zoom is turned off here, unlike the grouped chart, so zoom comes only
            // from the scale flags and the gestures they allow.
            barChart.setDragEnabled(false);
        }

        if (isEnableScaleX)
        {
            barChart.setScaleXEnabled(true);
        } else
        {
            barChart.setScaleXEnabled(false);
        }
        if (isEnableScaleY)
        {
            barChart.setScaleYEnabled(true);
        } else
        {
            barChart.setScaleYEnabled(false);
        }
        // 关闭pinch zoom
        barChart.setPinchZoom(false);
        // 关闭双击放大
        barChart.setDoubleTapToZoomEnabled(false);

        // 自动动画
        if (animateX_durationMillis != 0)
        {
            barChart.animateX(animateX_durationMillis); // x方向动画
        }
        if (animateY_durationMillis != 0)
        {
            barChart.animateY(animateY_durationMillis); // y方向动画
        }

        // ############################ 获取数据 ############################

        if (data == null)
        {
            // 无数据时
            return;
        }
        // An empty or null list returns before the selection and gesture listeners are installed.
        // With no data, the callback therefore receives no events, and the initial label rotation
        // never runs.
        if (data.size() == 0)
        {
            // 无数据时
            return;
        }

        // 每个柱的颜色集合
        List<Integer> xbarcolor = new ArrayList<>();
        // 生成条形图区域的Bar数据
        List<IBarDataSet> barDataSets = new ArrayList<>();
        // Bar数据放进这儿
        ArrayList<BarEntry> values = new ArrayList<>();
        // 底部文字集合
        List<String> xLabelNames = new ArrayList<>();

        // One entry, one color and one label are added per item, each with the same index. Bar i
        // sits at x = i, is colored by item.barColor, and is labelled with item.XAxisText. Every
        // barColor must parse.
        for (int i = 0; i < data.size(); i++)
        {
            XChartValue_Bar_OneItem item = data.get(i);

            values.add(new BarEntry(i, item.y));

            // 数据对应的bar颜色
            int barColor = Color.parseColor(item.barColor);
            xbarcolor.add(barColor);

            // 底部文字
            xLabelNames.add(item.XAxisText);
        }

        // 创建条形图每个Bar代表的数据
        BarDataSet barDataSet = new BarDataSet(values, "");
        // All bars share one data set with an empty label, which is why the legend is disabled
        // below. Icons are off, and the per-bar colors are applied by index.
        barDataSet.setDrawIcons(false); //不绘制图标
        barDataSet.setColors(xbarcolor); //设置每个柱子的颜色
        barDataSets.add(barDataSet);

        // 只有一个BarDataSet
        BarData barData = new BarData(barDataSets);
        // barWidthBL is the share of one x unit each bar fills. For example, 0.6 leaves 0.4 of a
        // unit as the gap between neighbours. The rotation helpers read this same value back to
        // compute bar width in pixels.
        barData.setBarWidth(barWidthBL); // 设置宽度
        barChart.setData(barData);

        // 禁用右下说明框(看起来就是右下角那个东东)
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        // ############################ X轴 ############################

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴放到下方
        xAxis.setDrawGridLines(false); // 不绘制格网线
        // The x-label text size set here is what the rotation helpers later read from the axis to
        // measure the longest label.
        xAxis.setTextSize(xLabelTextSize); // 字体大小

        xAxis.setGranularity(1f); // 设置X轴坐标之间的最小间隔
        xAxis.setGranularityEnabled(true); // 启用X轴的最小间隔

        // 下方坐标label的颜色
        if (!TextUtils.isEmpty(xLabelTextColor))
        {
            // An empty xLabelTextColor keeps the axis default color.
            xAxis.setTextColor(Color.parseColor(xLabelTextColor));
        }

        // X轴滚动条
        setXAxisCountShow(barChart, xRangeMinValue, xRangeMaxValue);

        // 自定义线上显示的数据
        xAxis.setValueFormatter(new IAxisValueFormatter()
        {
            @Override
            public String getFormattedValue(float value, AxisBase axis)
            {
                //返回值是x轴要显示的value
                int index = (int) value;

                String returnText = "";

                // The lookup uses the xLabelNames list built above, truncating the tick to an
                // index. A tick at 3.0 shows the fourth item's XAxisText, and ticks outside 0 to
                // size - 1 show nothing.
                if (index >= 0 && index < xLabelNames.size())
                {
                    returnText = xLabelNames.get(index);
                }

                return returnText;
            }
        });

        // ############################ Y轴 ############################

        // axisLeft和axisRight为Y轴左右坐标线
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false); // 不绘制格网线
        // The requested y label count is not forced, so the chart may show a different number. The
        // y labels are formatted by XMyAxisValueFormatter.
        leftAxis.setLabelCount(yLabelCount); // y轴坐标的个数
        leftAxis.setValueFormatter(new XMyAxisValueFormatter());

        leftAxis.setSpaceTop(15f); // 顶部留白(百分比)
        // The y axis starts at 0 with 15 percent headroom above the tallest bar. Its text size and
        // optional color come from the y-label arguments.
        leftAxis.setAxisMinimum(0f); // 最小值是0f

        leftAxis.setTextSize(yLabelTextSize); // 字体大小
        leftAxis.setDrawGridLines(false); // 不绘制格网线
        // 左侧坐标label的颜色
        if (!TextUtils.isEmpty(yLabelTextColor))
        {
            leftAxis.setTextColor(Color.parseColor(yLabelTextColor));
        }

        // 设置右边Y轴不显示
        YAxis rightAxis = barChart.getAxisRight();
        // The right axis is hidden. The extra offsets that follow are passed in left, top, right,
        // bottom order, which differs from the order of the method's parameters.
        rightAxis.setEnabled(false);

        // ############################ 额外偏移————为了让横坐标label不被遮挡 ############################
        barChart.setExtraOffsets(barChartOffsets_left_dp, barChartOffsets_top_dp, barChartOffsets_right_dp, barChartOffsets_bottom_dp);

        // ############################ 刷新 ############################
        barChart.invalidate();

        // ############################ 项目切换 ############################
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener()
        {
            @Override
            public void onValueSelected(Entry e, Highlight h)
            {
                // Selection events reach the callback only when it is non-null. A null callback
                // leaves the chart selectable but silent.
                if (callback != null)
                {
                    callback.notifyOnClickSelectItem(e, h);
                }
            }

            @Override
            public void onNothingSelected()
            {
                // A tap on empty space, or on an already highlighted bar, ends up here as nothing
                // selected.
                if (callback != null)
                {
                    callback.notifyNothingSelect();
                }
            }
        });

        // ######################## x轴文字自适应排版 ################################
        if (isXAxisLabelsAutoRotationAngle)
        {
            // 项目所占长度和文字长度
            if (xAxisLabelRotationAngle == 0f)
            {
                // 默认算法：x轴lable自动旋转角度
                setLabelRotationAngle_Auto(activity, barChart, xRangeMinValue, barChartOffsets_left_dp + barChartOffsets_right_dp + otherCustomMarginLeftAndRightForBarChart_dp, isAutoAngleRightTop);
            } else
            {
                // 手动设置角度
                setLabelRotationAngle(activity, barChart, xRangeMinValue, barChartOffsets_left_dp + barChartOffsets_right_dp + otherCustomMarginLeftAndRightForBarChart_dp, xAxisLabelRotationAngle);
            }
        }

        // #### 缩放后依然适应
        barChart.setOnChartGestureListener(new OnChartGestureListener()
        {
            // Of the gesture hooks, start, fling and translate do nothing. End, long press, double
            // tap, single tap and scale forward to the callback when it is non-null.
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
            {
                // 外部未用到
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
            {
                // Every completed gesture, whether a drag, zoom or tap, reports notifyComplete
                // once it ends.
                if (callback != null)
                {
                    callback.notifyComplete();
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me)
            {
                // The raw MotionEvents are forwarded unchanged, so coordinates are in the chart
                // view's space.
                if (callback != null)
                {
                    callback.notifyLongPressed(me);
                }
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me)
            {
                if (callback != null)
                {
                    callback.notifyDoubleTapped(me);
                }
            }

            @Override
            public void onChartSingleTapped(MotionEvent me)
            {
                if (callback != null)
                {
                    callback.notifySingleTapped(me);
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY)
            {
                // 外部未用到
            }

            // Zooming changes the visible x range, and with it the pixel width per bar, so the
            // same rotation choice as at setup runs again. An angle of 0 means a computed angle,
            // and any other value is applied as fixed. The margin passed is the left and right
            // offsets plus the custom margin, for example 10 + 10 + 20 = 40 dp.
            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY)
            {
                // 缩放后重新计算x轴文字角度
                if (isXAxisLabelsAutoRotationAngle)
                {
                    // 项目所占长度和文字长度
                    if (xAxisLabelRotationAngle == 0f)
                    {
                        // 默认算法：x轴lable自动旋转角度
                        setLabelRotationAngle_Auto(activity, barChart, xRangeMinValue, barChartOffsets_left_dp + barChartOffsets_right_dp + otherCustomMarginLeftAndRightForBarChart_dp, isAutoAngleRightTop);
                    } else
                    {
                        // 手动设置角度
                        setLabelRotationAngle(activity, barChart, xRangeMinValue, barChartOffsets_left_dp + barChartOffsets_right_dp + otherCustomMarginLeftAndRightForBarChart_dp, xAxisLabelRotationAngle);
                    }
                }

                if (callback != null)
                {
                    // The callback is notified after the labels have been re-angled, so it sees
                    // the updated axis state.
                    callback.notifyScale(me, scaleX, scaleY);
                }
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY)
            {
                // 外部未用到
            }
        });
    }


    /**
     * 设置X轴文字旋转角度(手动指定角度)
     *
     * @param activity
     * @param barChart
     * @param xRangeMinValue
     * @param otherMarginLeftAndRight_dp 其他需要占barchart左右尺寸(该值是以barchart的可绘制区域为参照)
     * @param angle                      x轴lable旋转角度(0~360度之间)
     */
    public static void setLabelRotationAngle(Activity activity, BarChart barChart, float xRangeMinValue, float otherMarginLeftAndRight_dp, float angle)
    {
        // 右border_+y轴/2个字的长度
        float chartRightWith_dp = 15f;

        // 获取y轴的刻度中最长字符串
        String longestLabelOfYAxis = barChart.getAxisLeft().getLongestLabel();
        // 获取字体大小
        float textSize_y = barChart.getAxisLeft().getTextSize();
        // 获取该字符串在屏幕中的像素长度
        Paint pFont_y = new Paint(); // 获取Paint对象
        // The Paint is given the axis text size, which the axis already holds in pixels, so the
        // measured bounds match the drawn label. Without setting it, Paint would measure at its
        // own default size.
        pFont_y.setTextSize(textSize_y); // 必须设置
        Rect rect_y = new Rect();
        // The longest y label is measured in full. Because getLongestLabel formats the axis'
        // current entries, this helper must run after setData and after the formatters are
        // installed.
        pFont_y.getTextBounds(longestLabelOfYAxis, 0, longestLabelOfYAxis.length(), rect_y); // 0和length表示选择全部文字
        // The horizontal space not available to bars is the y-label width plus 15 dp plus the
        // caller's margin, converted to pixels. For example, a 60 px label with 20 dp of margin at
        // density 3 gives 60 + 35*3 = 165 px.
        float y_textWidth_px = rect_y.width();
        // 单位转换
        float spaceWidth_px = y_textWidth_px + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, chartRightWith_dp + otherMarginLeftAndRight_dp, activity.getResources().getDisplayMetrics());

        // 获取手机分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // The starting width is the full display width from the window's metrics, not the chart
        // view's width, so the margins must account for everything else across the screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth_px = dm.widthPixels;

        // 每一个bar的宽度
        float barWidth_px;
        if (xRangeMinValue <= 0)
        {
            // The adjustment is local to this helper. A non-positive minimum is treated as 1, as
            // in setXAxisCountShow.
            xRangeMinValue = 1f; // 必须大于0啊
        }
        float xAxisInnerCount;

        // 数据集个数
        int barCount = barChart.getBarData().getDataSetCount();
        // 可见的项目数量
        int visibleXRangeCount = Math.round(barChart.getVisibleXRange());
        // barCount is the number of data sets, which is 1 when called from initBarChart_OneItem.
        // When xRangeMinValue is above it, for example 5, the divisor is 5. Otherwise the visible
        // x range is rounded, so 7.6 visible units give a divisor of 8.
        if (barCount < xRangeMinValue)
        {
            xAxisInnerCount = xRangeMinValue;
        } else
        {
            xAxisInnerCount = visibleXRangeCount;
        }

        // 每一个bar的宽度像素长度
        barWidth_px = (screenWidth_px - spaceWidth_px) / xAxisInnerCount * barChart.getBarData().getBarWidth();

        // 获取x轴的刻度中最长字符串
        String longestLabelOfXAxis = barChart.getXAxis().getLongestLabel();
        // 获取字体大小
        float textSize_x = barChart.getXAxis().getTextSize();
        // 获取该字符串在屏幕中的像素长度
        Paint pFont_x = new Paint(); // 获取Paint对象
        // The longest x label is measured the same way with the x axis' own text size.
        pFont_x.setTextSize(textSize_x); // 必须设置
        Rect rect_x = new Rect();
        pFont_x.getTextBounds(longestLabelOfXAxis, 0, longestLabelOfXAxis.length(), rect_x); // 0和length表示选择全部文字
        float x_textWidth_px = rect_x.width();

        // The label turns only when it is wider than its bar. For example, (1080 - 165) / 5 * 0.6
        // = 109.8 px per bar, so a 140 px label rotates by angle and drops centring, while a 100
        // px label stays flat and centred.
        if (barWidth_px < x_textWidth_px)
        {
            // 旋转角度
            barChart.getXAxis().setLabelRotationAngle(angle);

            // 去掉居中显示
            barChart.getXAxis().setCenterAxisLabels(false);
        } else
        {
            // 不旋转
            barChart.getXAxis().setLabelRotationAngle(0f);

            // 设置居中显示
            barChart.getXAxis().setCenterAxisLabels(true);
        }
    }

    /**
     * 设置X轴文字自动调节角度
     *
     * @param activity
     * @param barChart
     * @param xRangeMinValue
     * @param otherMarginLeftAndRight_dp 其他需要占barchart左右尺寸(该值是以barchart的可绘制区域为参照)
     * @param isAutoAngleRightTop        自动角度的时候：是向右上方向还是右下方向倾斜
     */
    public static void setLabelRotationAngle_Auto(Activity activity, BarChart barChart, float xRangeMinValue, float otherMarginLeftAndRight_dp, boolean isAutoAngleRightTop)
    {
        // 右border_+y轴/2个字的长度
        float chartRightWith_dp = 15f;

        // 获取y轴的刻度中最长字符串
        String longestLabelOfYAxis = barChart.getAxisLeft().getLongestLabel();
        // 获取字体大小
        float textSize_y = barChart.getAxisLeft().getTextSize();
        // 获取该字符串在屏幕中的像素长度
        Paint pFont_y = new Paint(); // 获取Paint对象
        // This is the same measurement as the fixed-angle helper, up to the width comparison. Only
        // the choice of angle differs.
        pFont_y.setTextSize(textSize_y); // 必须设置
        Rect rect_y = new Rect();
        pFont_y.getTextBounds(longestLabelOfYAxis, 0, longestLabelOfYAxis.length(), rect_y); // 0和length表示选择全部文字
        float y_textWidth_px = rect_y.width();
        // 单位转换
        float spaceWidth_px = y_textWidth_px + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, chartRightWith_dp + otherMarginLeftAndRight_dp, activity.getResources().getDisplayMetrics());

        // 获取手机分辨率
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screenWidth_px = dm.widthPixels;

        // 每一个bar的宽度
        float barWidth_px;
        if (xRangeMinValue <= 0)
        {
            xRangeMinValue = 1f; // 必须大于0啊
        }
        float xAxisInnerCount;

        // 数据集个数
        int barCount = barChart.getBarData().getDataSetCount();
        // 可见的项目数量
        int visibleXRangeCount = Math.round(barChart.getVisibleXRange());
        // The divisor is chosen the same way as in the fixed-angle helper: xRangeMinValue when it
        // exceeds the data-set count, otherwise the rounded visible x range.
        if (barCount < xRangeMinValue)
        {
            xAxisInnerCount = xRangeMinValue;
        } else
        {
            xAxisInnerCount = visibleXRangeCount;
        }

        // 每一个bar的宽度像素长度
        barWidth_px = (screenWidth_px - spaceWidth_px) / xAxisInnerCount * barChart.getBarData().getBarWidth();

        // 获取x轴的刻度中最长字符串
        String longestLabelOfXAxis = barChart.getXAxis().getLongestLabel();
        // 获取字体大小
        float textSize_x = barChart.getXAxis().getTextSize();
        // 获取该字符串在屏幕中的像素长度
        Paint pFont_x = new Paint(); // 获取Paint对象
        pFont_x.setTextSize(textSize_x); // 必须设置
        Rect rect_x = new Rect();
        pFont_x.getTextBounds(longestLabelOfXAxis, 0, longestLabelOfXAxis.length(), rect_x); // 0和length表示选择全部文字
        float x_textWidth_px = rect_x.width();

        // When the label fits its bar, rotation is reset to 0 and centring restored. This undoes a
        // previous tilt after the user zooms in far enough.
        if (barWidth_px < x_textWidth_px)
        {
            // 由bar宽度和文字宽度计算旋转角度
            float opposite = (float) XJiSuanUtils.jsDegrees(barWidth_px, x_textWidth_px, 1);

            // The angle returned by XJiSuanUtils.jsDegrees for the bar width and label width is
            // applied negated when isAutoAngleRightTop is set and as-is otherwise. Only the sign
            // differs between the two slants. Centring is dropped whenever labels tilt.
            if (isAutoAngleRightTop)
            {
                // 右上
                barChart.getXAxis().setLabelRotationAngle(-opposite);
            } else
            {
                // 右下
                barChart.getXAxis().setLabelRotationAngle(opposite);
            }

            // 去掉居中显示
            barChart.getXAxis().setCenterAxisLabels(false);
        } else
        {
            // 不旋转
            barChart.getXAxis().setLabelRotationAngle(0f);

            // 设置居中显示
            barChart.getXAxis().setCenterAxisLabels(true);
        }
    }


    /**
     * 条形图单条展示回调
     */
    public interface XBarCallback_Bar
    {
        /**
         * Called with the selected bar's entry and highlight whenever the user selects a bar.
         */
        void notifyOnClickSelectItem(Entry e, Highlight h);

        /**
         * Called when a selection is cleared or a tap hits no bar.
         */
        void notifyNothingSelect();

        /**
         * Called at the end of every chart gesture.
         */
        void notifyComplete();

        /**
         * Receives the long-press event as delivered to the chart.
         */
        void notifyLongPressed(MotionEvent me);

        /**
         * Receives the double-tap event. Double-tap zoom is off in initBarChart_OneItem, so this
         * is the only effect of a double tap.
         */
        void notifyDoubleTapped(MotionEvent me);

        /**
         * Receives the single-tap event, which arrives separately from any selection callback.
         */
        void notifySingleTapped(MotionEvent me);

        /**
         * Receives the scale factors of a zoom step after the x labels have been re-angled.
         */
        void notifyScale(MotionEvent me, float x, float y);
    }


    // ############################ 饼图 ############################################################################

    /**
     * 饼图
     */
    public static void initPieChart(
            Context context,
            PieChart pieChart, // 控件
            List<XChartValue_Pie> data, // 条目数据
            String pieChartBackgroundColor, // 整个饼图背景色
            String noDataText, // 无数据时的提示文字(null or "" or为空)
            String noDataTextColor, // 无数据时的提示文字颜色
            int animate_durationMillis, // 动画时长
            String centerText, // 中心区域文字
            float centerTextSizeDp, // 中心区域文字-文字大小(<=0不设置)
            String centerCircle1Color, // 中心区域第一个圆形背景色
            float centerCircle1Radius, // 中心区域第一个圆形大小(相对于饼图)
            String centerCircle2Color, // 中心区域第二个圆形背景色
            int centerCircle2ColorAlpha, // 中心区域第二个圆形背景深度
            float centerCircle2Radius, // 中心区域第二个圆形大小(相对于饼图)
            boolean isShowItemInfo, // 是否显示说明item
            int itemInfoPosition, // 说明item位置
            Legend.LegendForm shape, // 说明item说明文字样式
            float LegendTextSize, // 说明item文字大小
            boolean isShowItemLabelOfPieChart, // 是否显示item标签
            String itemLabelTextColorOfPieChart, // item标签颜色
            float itemLabelTextSizeDpOfPieChart, // item标签大小
            int itemLabelShowAtPosition, // item标签显示位置
            String itemValueTextColorOfPieChart, // item值颜色
            float itemValueTextSizeDpOfPieChart, // item值大小
            int itemValueShowPosition, // item值显示位置
            float pieItemPadding, // 饼图item的边距
            float pieItemCurrentSpace, // 选中某一个item时，选中的item偏移距离
            float pieChartOffsets_left, // 饼图偏移
            float pieChartOffsets_right, // 饼图偏移
            float pieChartOffsets_top, // 饼图偏移
            float pieChartOffsets_bottom, // 饼图偏移
            OnChartValueSelectedListener listener // 选中监听

    )
    {
        // 清空
        pieChart.clear();

        // 启用旋转功能
        pieChart.setRotationAngle(0f);// 设置饼图初始的旋转角度 [0-360]
        // The pie starts at 0 degrees and can be spun by hand. Taps highlight a slice, which
        // shifts it out by pieItemCurrentSpace and reports it to the listener.
        pieChart.setRotationEnabled(true);// 设置饼图是否可以手动旋转
        pieChart.setHighlightPerTapEnabled(true); // 设置piecahrt图表点击Item高亮是否可用

        // 旋转阻力系数
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 启用百分比计算
        pieChart.setUsePercentValues(true);

        // 关闭描述信息
        pieChart.getDescription().setEnabled(false);

        // 选中某一个条目触发
        pieChart.setOnChartValueSelectedListener(listener);

        // 背景色
        if (!TextUtils.isEmpty(pieChartBackgroundColor))
        {
            // Here the listener is installed before the early return, unlike the single bar chart,
            // so it is set even when there is no data.
            pieChart.setBackgroundColor(Color.parseColor(pieChartBackgroundColor));
        }


        // 无数据时的提示语
        if (noDataText != null)
        {
            // The no-data text follows the same rule as the other charts: it is applied only when
            // non-null, and its color only when non-empty.
            pieChart.setNoDataText(noDataText);
            if (!TextUtils.isEmpty(noDataTextColor))
            {
                pieChart.setNoDataTextColor(Color.parseColor(noDataTextColor));
            }
        }


        // 饼图中心文字
        if ((!TextUtils.isEmpty(centerText)))
        {
            // Center text is drawn only when non-empty. A size of 0 or less keeps the chart's
            // default size.
            pieChart.setDrawCenterText(true); // 是否绘制中间的文字
            pieChart.setCenterText(centerText); // 设置中间文件
            // 中心文字大小
            if (centerTextSizeDp > 0)
            {
                pieChart.setCenterTextSize(centerTextSizeDp); // 设置中间文字的大小
            }
        } else
        {
            pieChart.setDrawCenterText(false);
        }

        // 饼图内圆与半透明圆圈
        if ((!TextUtils.isEmpty(centerCircle1Color)))
        {
            // Both center circles depend on centerCircle1Color. When it is set, centerCircle2Color
            // is parsed as well and must be a valid color string. When it is empty, the hole is
            // off, and the second circle's color, alpha and radius are not applied.
            pieChart.setDrawHoleEnabled(true); // 是否绘制饼状图中间的圆
            pieChart.setHoleColor(Color.parseColor(centerCircle1Color)); // 中间的圆的颜色

            pieChart.setTransparentCircleColor(Color.parseColor(centerCircle2Color)); // 中间的圆周的颜色
            if (centerCircle2ColorAlpha < 0)
            {
                // A negative alpha is raised to 0. Values above the usual 0 to 255 range are
                // passed on unchanged.
                centerCircle2ColorAlpha = 0;
            }
            pieChart.setTransparentCircleAlpha(centerCircle2ColorAlpha); // 圆周颜色透明度

            // Both radii are percentages of the pie's radius. For example, 50 and 55 give a hole
            // half the pie's radius, with the translucent ring extending 5 percent beyond it.
            pieChart.setHoleRadius(centerCircle1Radius); // 中间的圆的半径
            pieChart.setTransparentCircleRadius(centerCircle2Radius); // 圆周的半径
        } else
        {
            pieChart.setDrawHoleEnabled(false);
        }

        // 是否展示item具体，以及item具体颜色等
        if (isShowItemLabelOfPieChart)
        {
            // Slice labels, meaning each item's itemName, are drawn only with the flag. Their
            // color string must then parse.
            pieChart.setDrawEntryLabels(true); // 设置是否绘制Label
            pieChart.setEntryLabelColor(Color.parseColor(itemLabelTextColorOfPieChart)); // 设置Label的颜色
            pieChart.setEntryLabelTextSize(itemLabelTextSizeDpOfPieChart); // 设置Label的字体大小

        } else
        {
            pieChart.setDrawEntryLabels(false); // 设置是否绘制Label
        }

        // 自定义动画
        if (animate_durationMillis != 0)
        {
            // The pie animates only along y and only for a non-zero duration.
            pieChart.animateY(animate_durationMillis);
        }


        // 说明文字(图例)
        Legend legend = pieChart.getLegend();
        if (isShowItemInfo)
        {
            // The legend reuses the slice-label color argument for its text, so one color drives
            // both. An empty value keeps the legend default.
            legend.setEnabled(true);
            // 文字颜色
            if (!TextUtils.isEmpty(itemLabelTextColorOfPieChart))
            {
                legend.setTextColor(Color.parseColor(itemLabelTextColorOfPieChart));
            }
            // 颜色样式
            legend.setForm(shape);
            // 文字大小
            legend.setTextSize(LegendTextSize);

            //若想把Legend放在饼状图中，设置下面这个属性为true
            legend.setDrawInside(true);

            // 自定义说明文字的显示位置
            switch (itemInfoPosition)
            {
                // Positions 0 to 3 select the placements. Any other value leaves the legend's
                // alignment and orientation as they already were, while it is still drawn inside
                // the chart.
                case 0: // 左上-竖排
                {
                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    legend.setOrientation(Legend.LegendOrientation.VERTICAL);
                }
                break;
                case 1: // 右上-竖排
                {
                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                    legend.setOrientation(Legend.LegendOrientation.VERTICAL);
                }
                break;
                case 2: // 上方-横排
                {
                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                }
                break;
                case 3: // 下方-横排
                {
                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                }
                break;
            }
        } else
        {
            // With the legend disabled, the shape, text size and position arguments are ignored.
            legend.setEnabled(false);
        }

        // 偏移
        pieChart.setExtraOffsets(pieChartOffsets_left, pieChartOffsets_top, pieChartOffsets_right, pieChartOffsets_bottom);



        // ########################################### 组装数据 ####################################################

        if (data == null)
        {
            // 无数据时
            return;
        }
        // With no data, all the styling above has already been applied, and the chart shows its
        // no-data text.
        if (data.size() == 0)
        {
            // 无数据时
            return;
        }


        // Colors and entries are filled in parallel, so slice i takes item i's itemColor.
        List<Integer> pieColors = new ArrayList<Integer>();
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

        // 加入数据
        for (int i = 0; i < data.size(); i++)
        {
            XChartValue_Pie item = data.get(i);

            // Each slice carries the item's value and its name as the label. With percent values
            // on, a slice shows its share of the total, so items of 30 and 10 display 75 % and 25
            // %.
            yValues.add(new PieEntry(item.value, item.itemName));

            pieColors.add(Color.parseColor(item.itemColor));
        }

        // 创建饼图数据集
        PieDataSet dataSet = new PieDataSet(yValues, "");
        // 每个item的间隔
        dataSet.setSliceSpace(pieItemPadding);
        // 选中item，单独突出的距离
        dataSet.setSelectionShift(pieItemCurrentSpace);

        // item指示线
        dataSet.setValueLinePart1OffsetPercentage(80.f); //设置从饼体边沿到连接处的直线在饼体半径以外的长度所占半径的百分比
        // The first part of the leader line and the second part are 0.2 and 0.4 of the radius.
        // These lines matter only when labels or values are drawn outside the slices.
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f); //设置连接处的直线的长度所占半径的百分比

        // xValue名称的展示位置，和yValue值的展示位置——在饼图内或饼图外
        dataSet.setXValuePosition(
                (itemLabelShowAtPosition == 0 ?
                        PieDataSet.ValuePosition.INSIDE_SLICE
                        : PieDataSet.ValuePosition.OUTSIDE_SLICE));
        // A position of 0 puts values inside the slices, and any other number puts them outside.
        // The label position above follows the same rule.
        dataSet.setYValuePosition(
                (itemValueShowPosition == 0 ?
                        PieDataSet.ValuePosition.INSIDE_SLICE
                        : PieDataSet.ValuePosition.OUTSIDE_SLICE));


        // 饼图每一个Entry的颜色
        dataSet.setColors(pieColors);

        // 创建饼图数据
        PieData data_pie = new PieData(dataSet);
        // 值按百分比格式化
        data_pie.setValueFormatter(new PercentFormatter());
        // 值的文字大小
        data_pie.setValueTextSize(itemValueTextSizeDpOfPieChart);
        // 值的文字颜色
        data_pie.setValueTextColor(Color.parseColor(itemValueTextColorOfPieChart));
        // Value text size and color apply to the percentages. itemValueTextColorOfPieChart is
        // parsed unconditionally, so it must be a valid color string.
        pieChart.setData(data_pie);

        // 取消高亮并刷新
        pieChart.highlightValues(null);
        // Highlights are cleared just before, so a rebuilt pie starts with no slice shifted out.
        // invalidate then redraws it.
        pieChart.invalidate();
    }
}
